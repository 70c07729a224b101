/*
 * Built through Builder, then handed to the permission library as a Rationale: showRationale keeps
 * the executor and shows the dialog, and the buttons later resume or cancel that request. The
 * texts come from resource ids read in onCreate, and a zero id hides its view. The cancel button
 * and the cancel listener share giveUp, which runs the matching callback and then cancels the
 * executor.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import app.dialog.BaseDialog;
import app.promo.DebouncedClickListener;

import com.rentera.app.databinding.DialogPermissionAcquireBinding;

import permissionutil.Rationale;
import permissionutil.RequestExecutor;

/**
 * The rationale shown before permissions are asked again: a title, a message and a footer.
 * Continue goes on to the system prompt; the cancel button calls the result callback, and
 * cancelling the dialog (back key) calls the dismiss callback; both give the request up.
 */
public class TextViewDialog extends BaseDialog implements Rationale {
   public interface Callback {
      void call();
   }

   public DialogPermissionAcquireBinding binding;
   private final int titleRes;
   private final int messageRes;
   private final int footerRes;
   private final Callback resultCallback;
   private final Callback dismissCallback;
   /**
    * Set only by showRationale; it stays null when the dialog is shown directly, in which case the
    * buttons just close it.
    */
   private RequestExecutor executor;

   private TextViewDialog(Builder builder) {
      super(builder.activity);
      this.titleRes = builder.titleRes;
      this.messageRes = builder.messageRes;
      this.footerRes = builder.footerRes;
      this.resultCallback = builder.resultCallback;
      this.dismissCallback = builder.dismissCallback;
   }

   @Override
   public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
      // Kept before showing; the button listeners read it at tap time, so a dialog reused for a
      // second request acts on the newest executor.
      this.executor = executor;
      show();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = DialogPermissionAcquireBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      // Outside taps are ignored, but back still cancels, which reaches the cancel listener and
      // the dismiss callback.
      setCanceledOnTouchOutside(false);
      setText(binding.tvTitle, titleRes);
      setText(binding.tvMessage, messageRes);
      setText(binding.tvFooter, footerRes);

      binding.btnConfirm.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onDebouncedClick(View v) {
            // dismiss does not fire the cancel listener, so continuing never gives the request up.
            dismiss();
            if (executor != null) {
               executor.execute();
            }
         }
      });
      binding.btnCancel.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onDebouncedClick(View v) {
            // dismiss rather than cancel, so giveUp runs once here and not a second time through
            // the cancel listener.
            dismiss();
            giveUp(resultCallback);
         }
      });
      setOnCancelListener(dialog -> giveUp(dismissCallback));
   }

   private void giveUp(Callback callback) {
      if (callback != null) {
         // The callback runs before the executor is cancelled.
         callback.call();
      }
      if (executor != null) {
         executor.cancel();
      }
   }

   private static void setText(android.widget.TextView view, int res) {
      // Zero means unset, since Builder's int fields start at zero.
      if (res != 0) {
         view.setText(res);
      } else {
         view.setVisibility(View.GONE);
      }
   }

   /**
    * Every text and callback is optional; build takes the values as they stand when it is called.
    */
   public static class Builder {
      private final Activity activity;
      private int titleRes;
      private int messageRes;
      private int footerRes;
      private Callback resultCallback;
      private Callback dismissCallback;

      public Builder(Activity activity) {
         this.activity = activity;
      }

      public Builder setTitleRes(int titleRes) {
         this.titleRes = titleRes;
         return this;
      }

      public Builder setMessageRes(int messageRes) {
         this.messageRes = messageRes;
         return this;
      }

      public Builder setFooterRes(int footerRes) {
         this.footerRes = footerRes;
         return this;
      }

      public Builder setOnResultCallback(Callback callback) {
         this.resultCallback = callback;
         return this;
      }

      public Builder setOnDismissCallback(Callback callback) {
         this.dismissCallback = callback;
         return this;
      }

      public TextViewDialog build() {
         return new TextViewDialog(this);
      }
   }
}
