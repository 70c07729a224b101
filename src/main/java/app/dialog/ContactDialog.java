/*
 * Shows a contact text and lets the user copy it: the copy button closes the dialog, puts the text
 * from tvContact on the system clipboard as plain text, and confirms with a short toast.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.promo.DebouncedClickListener;
import app.promo.Toast;

import com.rentera.app.databinding.DialogContactBinding;

import strings.StringLookup;

public class ContactDialog extends BaseDialog {
    public DialogContactBinding binding;

    public ContactDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnCopy.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The dialog is dismissed first, and its context is still used for the clipboard
                // and toast calls that follow.
                dismiss();

                ClipboardManager clipboard = getContext().getSystemService(ClipboardManager.class);
                // The clip label and the toast text both come from StringLookup.
                ClipData clipData = ClipData.newPlainText(StringLookup.lookup("", ""), binding.tvContact.getText());
                clipboard.setPrimaryClip(clipData);
                Toast.show(getContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT);
            }
        });
    }
}
