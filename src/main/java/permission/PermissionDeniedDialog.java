/*
 * titleText and messageText must be set before the dialog is first shown, because onCreate copies
 * them into the views only once. Both buttons dismiss first and then pass the choice to onResult.
 * Neither back nor an outside tap closes the dialog, so one of the two buttons always decides.
 */
package permission;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.dialog.BaseDialog;
import app.promo.DebouncedClickListener;

import com.rentera.app.databinding.DialogPermissionDeniedBinding;

/** Tells that permissions were refused: OK (true) leads on to the app's settings, cancel gives false. */
public class PermissionDeniedDialog extends BaseDialog {
   public DialogPermissionDeniedBinding binding;
   public String titleText;
   public String messageText;

   public PermissionDeniedDialog(Context context) {
      super(context);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // binding stays null until onCreate runs, that is, until the first show.
      binding = DialogPermissionDeniedBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      setCanceledOnTouchOutside(false);
      setCancelable(false);
      binding.tvTitle.setText(titleText);
      binding.tvMessage.setText(messageText);

      binding.btnConfirm.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onDebouncedClick(View v) {
            dismiss();
            onResult(true);
         }
      });
      binding.btnCancel.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onDebouncedClick(View v) {
            dismiss();
            onResult(false);
         }
      });
   }
}
