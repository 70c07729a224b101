/*
 * Shows a network error with a single retry button. Back presses and outside touches are disabled,
 * so retry is the only way for the user to leave, and it always dismisses and then reports true
 * through onResult.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.promo.DebouncedClickListener;

import com.rentera.app.databinding.DialogNetErrorBinding;

public class NetErrorDialog extends BaseDialog {
    public DialogNetErrorBinding binding;

    /**
     * This is optional: when it is null, onCreate leaves the layout's own text in tvMessage. It is
     * read only in onCreate, so set it before the first show.
     */
    public String message;

    public NetErrorDialog(Context context) {
        super(context);
    }

    public NetErrorDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogNetErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (message != null) {
            binding.tvMessage.setText(message);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding.btnRetry.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                onResult(true);
            }
        });
    }
}
