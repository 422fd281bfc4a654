/*
 * Runs the second step of a password reset or change: it collects an auth code and a new password,
 * enables confirm only when both pass the AccountUtils checks, and hands submit, resend and cancel
 * actions to the presenter, a ResetPasswordPresenter by default. initViews binds the views and
 * arguments that initListeners and initData rely on; initData then sets the starting button state
 * and, on small or half screens, a layout offset. A bus event can hide or reshow the loading
 * dialog without cancelling the pending request, coordinated through shouldNotifyDismiss. Each
 * method first asks the static fixer and returns early when it gives a non-null result.
 */
package com.ss.android.account.v2.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdturing.a_2;
import com.bytedance.common.utility.UIUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.alvabex.account.constants.AccountLoginType;
import com.alvabex.accountevent.AccountEventInfo;
import com.alvabex.base.utils.VUIUtils;
import com.alvabex.bus.event.ShowVerifyDialogEvent;
import com.alvabex.commonui.view.SafeProgressDialog;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.transition.SoftKeyboardUtils;
import com.alvabex.utility.XGContextCompat;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.event.AccountEventReporter;
import com.ss.android.account.event.AccountUtils;
import com.ss.android.account.mvp.BasePresenter;
import com.ss.android.account.mvp.MvpFragment;
import com.ss.android.account.mvp.MvpPresenter;
import com.ss.android.account.v2.password.ChangePasswordPresenter;
import com.ss.android.account.v2.password.ResetPasswordPresenter;
import com.ss.android.article.video.landscape.R;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

public class RetrievePasswordStep2Fragment extends MvpFragment implements RetrievePasswordStep2View {
   /**
    * Static and shared by all instances; when set and its fix call returns non-null, methods skip
    * their own body. Each anonymous listener has its own copy.
    */
   private static volatile IFixer __fixer_ly06__;
   /**
    * Reported as the login method in submit events.
    */
   private static final AccountLoginType sLoginType = AccountLoginType.MobilePwdLogin;
   /**
    * Shared by all instances; confirm treats "retrieve_password" as a one-shot mode that passes a
    * trailing null to the presenter, then resets this to "".
    */
   static String sAction = "";
   /**
    * 28dp in pixels, computed once from the application context; at density 3.0 this is 84.
    */
   static final int sBottomMargin = (int) UIUtils.dip2Px(AbsApplication.getAppContext(), 28.0f);
   TextInputLayout authCodeLayout;
   EditText authCodeEdit;
   EditText passwordEdit;
   Button confirmButton;
   ImageView clearAuthCodeView;
   ImageView clearPasswordView;
   TextInputLayout passwordLayout;
   LinearLayout bottomLayout;
   String enterSource;
   String subEnterSource;
   String enterPosition;
   /**
    * Cached button state, so updateConfirmBtnState touches the button only on a change. It starts
    * false, so a first call with invalid input disables the button, while valid input leaves the
    * layout's own state.
    */
   private boolean confirmDisabled = false;
   /**
    * Sent as the mobile field of the submit event.
    */
   private static String sEnterFrom;
   /**
    * Created on the first showLoadingDialog and reused after that.
    */
   private Dialog loadingDialog;
   private TextView resendView;
   /**
    * Cleared by a verify-dialog event just before a dismissal, so the dismiss listener skips
    * cancelling the request; the listener sets it back to true every time.
    */
   boolean shouldNotifyDismiss = true;

   @Override
   protected int getLayoutId() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null) {
         FixerResult result = fixer.fix("getContentViewLayoutId", "()I", this, new Object[0]);
         if(result != null) {
            return (Integer)result.value;
         }
      }

      return R.layout.bd;
   }

   @Override
   protected int getSmallScreenLayoutId() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null) {
         FixerResult result = fixer.fix("getSmallScreenContentViewLayoutId", "()I", this, new Object[0]);
         if(result != null) {
            return (Integer)result.value;
         }
      }

      return R.layout.be;
   }

   protected MvpPresenter providePresenter(Context context) {
      // Delegates so the presenter type is chosen in one place, createPresenter.
      return this.createPresenter(context);
   }

   protected BasePresenter createPresenter(Context context) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null) {
         FixerResult result = fixer.fix("createPresenter", "(Landroid/content/Context;)Lcom/ss/android/account/mvp/AbsMvpPresenter;", this, new Object[]{context});
         if(result != null) {
            return (BasePresenter)result.value;
         }
      }

      // Default presenter. The presenter branches below also handle ChangePasswordPresenter; any
      // other type makes them do nothing.
      return new ResetPasswordPresenter(context);
   }

   @Override
   public String getPageName() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null) {
         FixerResult result = fixer.fix("fragmentClassTag", "()Ljava/lang/String;", this, new Object[0]);
         if(result != null) {
            return (String)result.value;
         }
      }

      return "AccountRetrievePasswordStep2Fragment";
   }

   @Override
   public void showLoadingDialog() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("showLoadingDialog", "()V", this, new Object[0]) != null) {
         return;
      }

      FragmentActivity activity = this.getActivity();
      // With no attached activity there is nothing to host the dialog, so nothing is shown.
      if(activity == null) {
         return;
      }

      // The dialog and its dismiss listener are built once; later calls only show it again.
      if(this.loadingDialog == null) {
         this.loadingDialog = new SafeProgressDialog(activity);
         this.loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onDismiss(DialogInterface dialog) {
               IFixer fixer = __fixer_ly06__;
               if(fixer != null && fixer.fix("onDismiss", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) != null) {
                  return;
               }

               // A dismissal caused by the verify dialog must not cancel the pending request
               if(RetrievePasswordStep2Fragment.this.shouldNotifyDismiss) {
                  // Only the two known presenter types get a cancel call; any other type leaves
                  // the request alone.
                  MvpPresenter presenter = RetrievePasswordStep2Fragment.this.getPresenter();
                  if(presenter instanceof ResetPasswordPresenter) {
                     ((ResetPasswordPresenter)presenter).cancelRequest();
                  } else if(presenter instanceof ChangePasswordPresenter) {
                     ((ChangePasswordPresenter)presenter).cancelRequest();
                  }
               }

               // Reset after each dismissal, so one suppressed cancel never carries over to the
               // next dismissal.
               RetrievePasswordStep2Fragment.this.shouldNotifyDismiss = true;
            }
         });
      }

      this.loadingDialog.show();
   }

   @Override
   public void updateWaitTime(int seconds) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("updateWaitTime", "(I)V", this, new Object[]{Integer.valueOf(seconds)}) != null) {
         return;
      }

      // Zero means the countdown ended: resend is enabled again and shows its idle text. Any other
      // value, e.g. 30, keeps it disabled and formats 30 into the countdown text.
      if(seconds == 0) {
         if(!this.resendView.isEnabled()) {
            this.resendView.setEnabled(true);
         }

         this.resendView.setText(this.getString(R.string.a3l));
      } else {
         if(this.resendView.isEnabled()) {
            this.resendView.setEnabled(false);
         }

         this.resendView.setText(this.getString(R.string.a3m, new Object[]{Integer.valueOf(seconds)}));
      }

   }

   public void setConfirmBtnText(String text) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("setmConfirmBtn", "(Ljava/lang/String;)V", this, new Object[]{text}) != null) {
         return;
      }

      // Null text is ignored, so the label is never blanked; a call before the button is bound
      // does nothing.
      if(this.confirmButton != null && text != null) {
         this.confirmButton.setText(text);
      }

   }

   @Override
   protected void initViews(View view) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("bindView", "(Landroid/view/View;)V", this, new Object[]{view}) != null) {
         return;
      }

      // Needed for onShowVerifyDialog to receive events; paired with the unregister in
      // onDestroyView.
      BusProvider.register(this);
      Bundle arguments = this.getArguments();
      // Missing keys default to ""; with no arguments bundle at all, the three fields stay null
      // and are passed on as null.
      if(arguments != null) {
         this.enterSource = arguments.getString("source", "");
         this.subEnterSource = arguments.getString("sub_enter_source", "");
         this.enterPosition = arguments.getString("position", "");
      }

      this.authCodeLayout = (TextInputLayout)view.findViewById(R.id.j5);
      this.resendView = (TextView)view.findViewById(R.id.agj);
      this.authCodeEdit = (EditText)view.findViewById(R.id.s5);
      this.passwordEdit = (EditText)view.findViewById(R.id.s8);
      this.confirmButton = (Button)view.findViewById(R.id.gd);
      this.clearAuthCodeView = (ImageView)view.findViewById(R.id.j9);
      this.clearPasswordView = (ImageView)view.findViewById(R.id.a3y);
      this.passwordLayout = (TextInputLayout)view.findViewById(R.id.a40);
      // Only these modes bind bottomLayout, which initData measures under the same condition; in
      // full screen it stays null.
      if(this.isSmallScreenMode() || this.isHalfScreenMode()) {
         this.bottomLayout = (LinearLayout)view.findViewById(R.id.l8);
      }

   }

   @Override
   protected void onViewReady() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("switchToMaterialDesign", "()V", this, new Object[0]) != null) {
         return;
      }

      // Applies the shared tint and the normal cursor drawable; the error methods swap in another
      // cursor drawable.
      VUIUtils.setCommonEditTextBackgroundTint(this.passwordEdit);
      VUIUtils.setCommonEditTextBackgroundTint(this.authCodeEdit);
      VUIUtils.changeEditTextCursorDrawable(this.passwordEdit, R.drawable.l4);
      VUIUtils.changeEditTextCursorDrawable(this.authCodeEdit, R.drawable.l4);
   }

   @Override
   protected void initData(View view, Bundle savedInstanceState) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("initViews", "(Landroid/view/View;Landroid/os/Bundle;)V", this, new Object[]{view, savedInstanceState}) != null) {
         return;
      }

      // Sets the first button state from whatever text the fields already hold.
      this.updateConfirmBtnState(this.authCodeEdit.getText(), this.passwordEdit.getText());
      if(this.isSmallScreenMode() || this.isHalfScreenMode()) {
         // Posted so it runs after layout, when getHeight returns measured sizes rather than 0.
         this.bottomLayout.post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            public void run() {
               IFixer fixer = __fixer_ly06__;
               if(fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                  return;
               }

               // Offset = bottom area height minus button height minus margin; e.g. 300 - 120 - 84
               // = 96 pixels.
               RetrievePasswordStep2Fragment.this.setDeviation(RetrievePasswordStep2Fragment.this.bottomLayout.getHeight() - RetrievePasswordStep2Fragment.this.confirmButton.getHeight() - RetrievePasswordStep2Fragment.sBottomMargin);
            }
         });
      }

   }

   @Override
   protected void initListeners(View view) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("initActions", "(Landroid/view/View;)V", this, new Object[]{view}) != null) {
         return;
      }

      this.resendView.setOnClickListener(new View.OnClickListener() {
         private static volatile IFixer __fixer_ly06__;

         public void onClick(View view) {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) != null) {
               return;
            }

            // Asks the current presenter for a new code; with any other presenter type the click
            // does nothing.
            MvpPresenter presenter = RetrievePasswordStep2Fragment.this.getPresenter();
            if(presenter instanceof ResetPasswordPresenter) {
               ((ResetPasswordPresenter)presenter).requestAuthCode(true);
            } else if(presenter instanceof ChangePasswordPresenter) {
               ((ChangePasswordPresenter)presenter).requestAuthCode(true);
            }

         }
      });
      this.passwordEdit.addTextChangedListener(new TextWatcher() {
         private static volatile IFixer __fixer_ly06__;

         public void afterTextChanged(Editable editable) {
         }

         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence text, int start, int before, int count) {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onTextChanged", "(Ljava/lang/CharSequence;III)V", this, new Object[]{text, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}) != null) {
               return;
            }

            // The clear icon shows only while there is text.
            UIUtils.setViewVisibility(RetrievePasswordStep2Fragment.this.clearPasswordView, TextUtils.isEmpty(text)?View.GONE:View.VISIBLE);
            // Any password edit clears that field's error and restores the normal color on both
            // fields, since a rejection may have colored either one.
            RetrievePasswordStep2Fragment.this.passwordLayout.setErrorEnabled(false);
            RetrievePasswordStep2Fragment.this.passwordEdit.setTextColor(XGContextCompat.getColor(RetrievePasswordStep2Fragment.this.getContext(), R.color.la));
            RetrievePasswordStep2Fragment.this.authCodeEdit.setTextColor(XGContextCompat.getColor(RetrievePasswordStep2Fragment.this.getContext(), R.color.la));
            // Pairs the edited field's new text with the other field's current text.
            RetrievePasswordStep2Fragment.this.updateConfirmBtnState(RetrievePasswordStep2Fragment.this.authCodeEdit.getText(), text);
         }
      });
      this.authCodeEdit.addTextChangedListener(new TextWatcher() {
         private static volatile IFixer __fixer_ly06__;

         public void afterTextChanged(Editable editable) {
         }

         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence text, int start, int before, int count) {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onTextChanged", "(Ljava/lang/CharSequence;III)V", this, new Object[]{text, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}) != null) {
               return;
            }

            UIUtils.setViewVisibility(RetrievePasswordStep2Fragment.this.clearAuthCodeView, TextUtils.isEmpty(text)?View.GONE:View.VISIBLE);
            RetrievePasswordStep2Fragment.this.authCodeLayout.setErrorEnabled(false);
            RetrievePasswordStep2Fragment.this.passwordEdit.setTextColor(XGContextCompat.getColor(RetrievePasswordStep2Fragment.this.getContext(), R.color.la));
            RetrievePasswordStep2Fragment.this.authCodeEdit.setTextColor(XGContextCompat.getColor(RetrievePasswordStep2Fragment.this.getContext(), R.color.la));
            // Mirrors the password watcher with the two arguments swapped.
            RetrievePasswordStep2Fragment.this.updateConfirmBtnState(text, RetrievePasswordStep2Fragment.this.passwordEdit.getText());
         }
      });
      this.confirmButton.setOnClickListener(new View.OnClickListener() {
         private static volatile IFixer __fixer_ly06__;

         public void onClick(View view) {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) != null) {
               return;
            }

            // In retrieve_password mode both presenters get a trailing null argument, and sAction
            // is cleared afterwards so only this one submission uses that form.
            if(!RetrievePasswordStep2Fragment.sAction.isEmpty() && RetrievePasswordStep2Fragment.sAction.equals("retrieve_password")) {
               MvpPresenter presenter = RetrievePasswordStep2Fragment.this.getPresenter();
               if(presenter instanceof ResetPasswordPresenter) {
                  // Only the reset path reports a submit event and passes the entry source; a
                  // change-password submit does neither.
                  RetrievePasswordStep2Fragment.this.reportSubmitEvent();
                  ((ResetPasswordPresenter)presenter).setSource(RetrievePasswordStep2Fragment.this.enterSource, RetrievePasswordStep2Fragment.this.subEnterSource, RetrievePasswordStep2Fragment.this.enterPosition);
                  ((ResetPasswordPresenter)presenter).resetPassword(RetrievePasswordStep2Fragment.this.authCodeEdit.getText().toString().trim(), RetrievePasswordStep2Fragment.this.passwordEdit.getText().toString().trim(), (String)null);
               } else if(presenter instanceof ChangePasswordPresenter) {
                  ((ChangePasswordPresenter)presenter).changePassword(RetrievePasswordStep2Fragment.this.authCodeEdit.getText().toString().trim(), RetrievePasswordStep2Fragment.this.passwordEdit.getText().toString().trim(), (String)null);
               }

               // Cleared after one use, so the next click takes the default branch.
               RetrievePasswordStep2Fragment.sAction = "";
            } else {
               // Default path: the same flow without the trailing null. Both inputs are trimmed,
               // so spaces around a code or a password never reach the presenter.
               MvpPresenter presenter = RetrievePasswordStep2Fragment.this.getPresenter();
               if(presenter instanceof ResetPasswordPresenter) {
                  RetrievePasswordStep2Fragment.this.reportSubmitEvent();
                  ((ResetPasswordPresenter)presenter).setSource(RetrievePasswordStep2Fragment.this.enterSource, RetrievePasswordStep2Fragment.this.subEnterSource, RetrievePasswordStep2Fragment.this.enterPosition);
                  ((ResetPasswordPresenter)presenter).resetPassword(RetrievePasswordStep2Fragment.this.authCodeEdit.getText().toString().trim(), RetrievePasswordStep2Fragment.this.passwordEdit.getText().toString().trim());
               } else if(presenter instanceof ChangePasswordPresenter) {
                  ((ChangePasswordPresenter)presenter).changePassword(RetrievePasswordStep2Fragment.this.authCodeEdit.getText().toString().trim(), RetrievePasswordStep2Fragment.this.passwordEdit.getText().toString().trim());
               }
            }

         }
      });
      this.clearAuthCodeView.setOnClickListener(new View.OnClickListener() {
         private static volatile IFixer __fixer_ly06__;

         public void onClick(View view) {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) != null) {
               return;
            }

            // Setting empty text also runs the code watcher, which clears the error and disables
            // confirm.
            RetrievePasswordStep2Fragment.this.authCodeEdit.setText("");
            UIUtils.setViewVisibility(RetrievePasswordStep2Fragment.this.clearAuthCodeView, View.GONE);
         }
      });
      this.clearPasswordView.setOnClickListener(new View.OnClickListener() {
         private static volatile IFixer __fixer_ly06__;

         public void onClick(View view) {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) != null) {
               return;
            }

            // As with the code field, the password watcher runs here and disables confirm.
            RetrievePasswordStep2Fragment.this.passwordEdit.setText("");
            UIUtils.setViewVisibility(RetrievePasswordStep2Fragment.this.clearPasswordView, View.GONE);
         }
      });
   }

   @Override
   protected void setUpComponents() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("initData", "()V", this, new Object[0]) != null) {
         return;
      }

      // Tells the reset presenter its panel type, "halfscreen" in small or half screen mode and
      // "fullscreen" otherwise; other presenter types are skipped.
      if(this.getPresenter() != null && this.getPresenter() instanceof ResetPasswordPresenter) {
         ((ResetPasswordPresenter)this.getPresenter()).setPanelType(this.isSmallScreenMode() || this.isHalfScreenMode()?"halfscreen":"fullscreen");
      }

   }

   void reportSubmitEvent() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("doReportSubmitEvent", "()V", this, new Object[0]) != null) {
         return;
      }

      // Builds the event from the entry arguments, a fixed "user" trigger, non-third-party
      // MobilePwdLogin and the same panel type rule as setUpComponents.
      AccountEventInfo eventInfo = AccountEventInfo.Builder.anAccountEventInfo().setEnterFrom(this.enterSource).setSubEnterSource(this.subEnterSource).setEnterMethod(this.enterPosition).setTrigger("user").setLoginMethod(sLoginType.toString()).setIsThird(false).setMobile(sEnterFrom).setPanelType(this.isSmallScreenMode() || this.isHalfScreenMode()?"halfscreen":"fullscreen").build();
      AccountEventReporter.loginSubmitEvent(eventInfo);
   }

   void updateConfirmBtnState(CharSequence authCode, CharSequence password) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("updateConfirmBtnState", "(Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V", this, new Object[]{authCode, password}) != null) {
         return;
      }

      // Example: a valid code and password while disabled enable the button; the same input while
      // already enabled returns early with no redraw. Both branches set the same background, so
      // only the enabled state differs.
      if(AccountUtils.checkAuthCode(authCode) && AccountUtils.checkPassword(password)) {
         if(!this.confirmDisabled) {
            return;
         }

         this.confirmDisabled = false;
         this.confirmButton.setBackgroundResource(R.drawable.l1);
         this.confirmButton.setEnabled(true);
      } else {
         if(this.confirmDisabled) {
            return;
         }

         this.confirmDisabled = true;
         this.confirmButton.setBackgroundResource(R.drawable.l1);
         this.confirmButton.setEnabled(false);
      }

      // Reached only when the state flips, so repeated keystrokes don't set the color again.
      this.confirmButton.setTextColor(XGContextCompat.getColor(this.getContext(), R.color.j5));
   }

   @Override
   public void showError(String message) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("showError", "(Ljava/lang/String;)V", this, new Object[]{message}) != null) {
         return;
      }

      // The keyboard is hidden before the message is toasted.
      SoftKeyboardUtils.hideSoftInputFromWindow(this.authCodeEdit);
      UIUtils.displayToast(this.getActivity(), 0, message);
   }

   @Override
   public void showAuthCodeError(String message) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("showAuthCodeError", "(Ljava/lang/String;)V", this, new Object[]{message}) != null) {
         return;
      }

      // A null or empty message is ignored and leaves the field unchanged.
      if(TextUtils.isEmpty(message)) {
         return;
      }

      // Error color, error text and the error cursor. The next code edit clears this error, and an
      // edit in either field restores the color.
      this.authCodeEdit.setTextColor(XGContextCompat.getColor(this.getContext(), R.color.iv));
      this.authCodeLayout.setError(message);
      VUIUtils.changeEditTextCursorDrawable(this.authCodeEdit, R.drawable.l5);
   }

   @Override
   public void showPasswordError(String message) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("showPasswordError", "(Ljava/lang/String;)V", this, new Object[]{message}) != null) {
         return;
      }

      if(TextUtils.isEmpty(message)) {
         return;
      }

      // Same treatment for the password field; the next password edit clears this error.
      this.passwordEdit.setTextColor(XGContextCompat.getColor(this.getContext(), R.color.iv));
      this.passwordLayout.setError(message);
      VUIUtils.changeEditTextCursorDrawable(this.passwordEdit, R.drawable.l5);
   }

   @Override
   public void showToast(int iconResId, int textResId) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("showMsg", "(II)V", this, new Object[]{Integer.valueOf(iconResId), Integer.valueOf(textResId)}) != null) {
         return;
      }

      // Both resource ids are passed straight to the toast helper.
      UIUtils.displayToastWithIcon(this.getActivity(), iconResId, textResId);
   }

   @Override
   public void onDestroyView() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("onDestroyView", "()V", this, new Object[0]) != null) {
         return;
      }

      // The superclass teardown runs first, then the bus unregister that matches initViews.
      super.onDestroyView();
      BusProvider.unregister(this);
      a_2.a().b();
   }

   @Override
   public void dismissLoadingDialog() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("dismissLoadingDialog", "()V", this, new Object[0]) != null) {
         return;
      }

      // Only a showing dialog is dismissed, so the dismiss listener fires only then.
      if(this.loadingDialog != null && this.loadingDialog.isShowing()) {
         this.loadingDialog.dismiss();
      }

   }

   @Subscriber
   public void onShowVerifyDialog(ShowVerifyDialogEvent event) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null && fixer.fix("onShowVerifyDialog", "(Lcom/alvabex/bus/event/ShowVerifyDialogEvent;)V", this, new Object[]{event}) != null) {
         return;
      }

      // Type 0 hides the dialog for the verify step and type 1 shows it again; any other type is
      // ignored.
      if(event.type == 0) {
         if(this.loadingDialog != null && this.loadingDialog.isShowing()) {
            // Set only when a dismissal will really happen: otherwise no onDismiss would reset it,
            // and the next genuine dismissal would skip its cancel.
            this.shouldNotifyDismiss = false;
         }
         this.dismissLoadingDialog();
      } else if(event.type == 1) {
         this.showLoadingDialog();
      }
   }
}
