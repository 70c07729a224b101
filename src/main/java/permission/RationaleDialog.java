/*
 * Shows a floating dialog with a title and a message from a data-binding layout. The constructor
 * stores the texts and onCreate applies them, so changing the fields after the dialog is created
 * has no visible effect. After the content view is set, the window is restyled to sit full-width
 * at the top of the screen.
 */
package permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.rentera.app.R;
import com.rentera.app.databinding.DialogPermissionRationalFloatBinding;

public class RationaleDialog extends Dialog {
   public DialogPermissionRationalFloatBinding binding;
   public String title;
   public String message;

   public RationaleDialog(Context context, String title, String message) {
      super(context, R.style.PopDialogTheme);
      this.title = title;
      this.message = message;
   }

   public final void applyWindowStyle() {
      Window window = this.getWindow();
      // Removes the window's default background, so only the inflated layout is drawn.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.TOP;
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      window.setAttributes(params);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = DialogPermissionRationalFloatBinding.inflate(this.getLayoutInflater());
      this.setContentView(binding.getRoot());
      binding.tvTitle.setText(title);
      binding.tvMessage.setText(message);
      this.applyWindowStyle();
   }
}
