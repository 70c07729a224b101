/*
 * Shows a confirmation dialog that cannot be dismissed by the back key or an outside touch. During
 * onCreate it copies the public title, message, confirm label and cancel-button flag into the
 * inflated views. Confirm dismisses the dialog and then reports true through onResult, and the
 * optional cancel button dismisses it and reports false.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.promo.DebouncedClickListener;

import com.rentera.app.databinding.DialogCommonBinding;

public class CommonDialog extends BaseDialog {

    /**
     * The fields are read only once, in onCreate, so set them before the dialog is first shown;
     * later changes never reach the views.
     */
    public String title;

    public String message;

    public boolean showCancelButton = true;

    public String confirmText;

    public DialogCommonBinding binding;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.tvConfirm.setText(confirmText);

        binding.btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                onResult(true);
            }
        });

        // When this is false the cancel button is removed from the layout, which leaves confirm as
        // the only way out.
        if (showCancelButton) {
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.btnCancel.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    dismiss();
                    onResult(false);
                }
            });
        } else {
            binding.btnCancel.setVisibility(View.GONE);
        }
    }
}
