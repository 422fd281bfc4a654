/*
 * Wraps dialog callbacks so that the dialog reaches them only through weak references. Each static
 * wrap overload handles one listener type. It returns a listener unchanged if it is already the
 * matching weak wrapper. Otherwise, when the container implements IStrongRefContainer, it passes
 * the listener to putToStrongRefContainer and wraps the result in the matching nested
 * Weak*Listener. Without such a container, it passes an IllegalArgumentException to
 * Logger.throwException when Logger.debug() is true, then returns the original listener, still
 * held strongly. Each wrapper forwards a callback only while its referent is still reachable and
 * quietly drops it after that.
 */
package com.alvabex.utility;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.DialogInterface.OnShowListener;
import android.view.KeyEvent;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;

public class DialogListenerWrapper implements DialogListener {
   /**
    * Every class here, the nested ones included, has its own hook field. When the hook is set and
    * fix returns non-null, the method uses that result instead of running its body.
    */
   private static volatile IFixer __fixer_ly06__;
   /**
    * This reference is weak so the wrapper does not keep the combined listener reachable; once the
    * listener is collected, every callback does nothing.
    */
   private final WeakReference<DialogListener> listenerRef;

   public static OnCancelListener wrap(Object container, OnCancelListener listener) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fix = fixer.fix("wrap", "(Ljava/lang/Object;Landroid/content/DialogInterface$OnCancelListener;)Landroid/content/DialogInterface$OnCancelListener;", (Object)null, new Object[]{container, listener});
         if (fix != null) {
            return (OnCancelListener)fix.value;
         }
      }
      // A listener that is already wrapped is returned as is, so weak wrappers never nest. This
      // happens even when the container is not an IStrongRefContainer.
      if (listener instanceof DialogListenerWrapper.WeakCancelListener) {
         return listener;
      }
      if (container instanceof IStrongRefContainer) {
         // The wrapper refers to the object that putToStrongRefContainer returns, not necessarily
         // the argument. That returned object is what has to stay strongly reachable for callbacks
         // to keep arriving.
         return new DialogListenerWrapper.WeakCancelListener(((IStrongRefContainer)container).putToStrongRefContainer(listener));
      }
      // When Logger.debug() is false, nothing is reported, and the dialog ends up holding the
      // listener strongly.
      if (Logger.debug()) {
         Logger.throwException(new IllegalArgumentException("Please use IStrongRefContainer to wrap Dialog Listener."));
      }
      return listener;
   }

   /**
    * These are the same steps as the cancel overload, for button click listeners; the click
    * wrapper passes along the which index unchanged.
    */
   public static OnClickListener wrap(Object container, OnClickListener listener) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fix = fixer.fix("wrap", "(Ljava/lang/Object;Landroid/content/DialogInterface$OnClickListener;)Landroid/content/DialogInterface$OnClickListener;", (Object)null, new Object[]{container, listener});
         if (fix != null) {
            return (OnClickListener)fix.value;
         }
      }
      if (listener instanceof DialogListenerWrapper.WeakClickListener) {
         return listener;
      }
      if (container instanceof IStrongRefContainer) {
         return new DialogListenerWrapper.WeakClickListener(((IStrongRefContainer)container).putToStrongRefContainer(listener));
      }
      if (Logger.debug()) {
         Logger.throwException(new IllegalArgumentException("Please use IStrongRefContainer to wrap Dialog Listener."));
      }
      return listener;
   }

   /**
    * These are the same steps as the cancel overload, for dismiss listeners.
    */
   public static OnDismissListener wrap(Object container, OnDismissListener listener) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fix = fixer.fix("wrap", "(Ljava/lang/Object;Landroid/content/DialogInterface$OnDismissListener;)Landroid/content/DialogInterface$OnDismissListener;", (Object)null, new Object[]{container, listener});
         if (fix != null) {
            return (OnDismissListener)fix.value;
         }
      }
      if (listener instanceof DialogListenerWrapper.WeakDismissListener) {
         return listener;
      }
      if (container instanceof IStrongRefContainer) {
         return new DialogListenerWrapper.WeakDismissListener(((IStrongRefContainer)container).putToStrongRefContainer(listener));
      }
      if (Logger.debug()) {
         Logger.throwException(new IllegalArgumentException("Please use IStrongRefContainer to wrap Dialog Listener."));
      }
      return listener;
   }

   /**
    * These are the same steps as the cancel overload. Once the listener is gone, the key wrapper
    * returns false, so the key event counts as unhandled.
    */
   public static OnKeyListener wrap(Object container, OnKeyListener listener) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fix = fixer.fix("wrap", "(Ljava/lang/Object;Landroid/content/DialogInterface$OnKeyListener;)Landroid/content/DialogInterface$OnKeyListener;", (Object)null, new Object[]{container, listener});
         if (fix != null) {
            return (OnKeyListener)fix.value;
         }
      }
      if (listener instanceof DialogListenerWrapper.WeakKeyListener) {
         return listener;
      }
      if (container instanceof IStrongRefContainer) {
         return new DialogListenerWrapper.WeakKeyListener(((IStrongRefContainer)container).putToStrongRefContainer(listener));
      }
      if (Logger.debug()) {
         Logger.throwException(new IllegalArgumentException("Please use IStrongRefContainer to wrap Dialog Listener."));
      }
      return listener;
   }

   /**
    * These are the same steps as the cancel overload, for show listeners.
    */
   public static OnShowListener wrap(Object container, OnShowListener listener) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fix = fixer.fix("wrap", "(Ljava/lang/Object;Landroid/content/DialogInterface$OnShowListener;)Landroid/content/DialogInterface$OnShowListener;", (Object)null, new Object[]{container, listener});
         if (fix != null) {
            return (OnShowListener)fix.value;
         }
      }
      if (listener instanceof DialogListenerWrapper.WeakShowListener) {
         return listener;
      }
      if (container instanceof IStrongRefContainer) {
         return new DialogListenerWrapper.WeakShowListener(((IStrongRefContainer)container).putToStrongRefContainer(listener));
      }
      if (Logger.debug()) {
         Logger.throwException(new IllegalArgumentException("Please use IStrongRefContainer to wrap Dialog Listener."));
      }
      return listener;
   }

   /**
    * The combined listener is held only weakly, so unless some other object keeps it reachable,
    * callbacks stop after it is garbage collected.
    */
   public DialogListenerWrapper(DialogListener listener) {
      this.listenerRef = new WeakReference<>(listener);
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("onCancel", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) != null) {
         return;
      }
      // The referent is read once into a local variable, so it cannot be cleared between the null
      // check and the call.
      DialogListener delegate = this.listenerRef.get();
      if (delegate != null) {
         delegate.onCancel(dialog);
      }
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, which}) != null) {
         return;
      }
      // The referent is read once, as in onCancel, and the which index is passed along unchanged.
      DialogListener delegate = this.listenerRef.get();
      if (delegate != null) {
         delegate.onClick(dialog, which);
      }
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("onDismiss", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) != null) {
         return;
      }
      // The referent is read once, as in onCancel; if it has been collected, the dismissal is
      // simply not reported.
      DialogListener delegate = this.listenerRef.get();
      if (delegate != null) {
         delegate.onDismiss(dialog);
      }
   }

   @Override
   public void onShow(DialogInterface dialog) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("onShow", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) != null) {
         return;
      }
      // The referent is read once, as in onCancel; if it has been collected, the show event is
      // dropped.
      DialogListener delegate = this.listenerRef.get();
      if (delegate != null) {
         delegate.onShow(dialog);
      }
   }

   /**
    * Created by wrap for cancel listeners; it never holds the listener strongly.
    */
   public static class WeakCancelListener implements OnCancelListener {
      /**
       * This hook is separate from the outer class's hook, so setting one has no effect on the
       * other.
       */
      private static volatile IFixer __fixer_ly06__;
      private final WeakReference<OnCancelListener> listenerRef;

      public WeakCancelListener(OnCancelListener listener) {
         this.listenerRef = new WeakReference<>(listener);
      }

      @Override
      public void onCancel(DialogInterface dialog) {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null && fixer.fix("onCancel", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) != null) {
            return;
         }
         // The referent is read once; if it has been collected, the cancel is dropped.
         OnCancelListener delegate = this.listenerRef.get();
         if (delegate != null) {
            delegate.onCancel(dialog);
         }
      }
   }

   public static class WeakClickListener implements OnClickListener {
      private static volatile IFixer __fixer_ly06__;
      private final WeakReference<OnClickListener> listenerRef;

      public WeakClickListener(OnClickListener listener) {
         this.listenerRef = new WeakReference<>(listener);
      }

      @Override
      public void onClick(DialogInterface dialog, int which) {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null && fixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, which}) != null) {
            return;
         }
         // The referent is read once; if it has been collected, the click is dropped.
         OnClickListener delegate = this.listenerRef.get();
         if (delegate != null) {
            delegate.onClick(dialog, which);
         }
      }
   }

   public static class WeakKeyListener implements OnKeyListener {
      private static volatile IFixer __fixer_ly06__;
      private final WeakReference<OnKeyListener> listenerRef;

      public WeakKeyListener(OnKeyListener listener) {
         this.listenerRef = new WeakReference<>(listener);
      }

      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult fix = fixer.fix("onKey", "(Landroid/content/DialogInterface;ILandroid/view/KeyEvent;)Z", this, new Object[]{dialog, keyCode, event});
            if (fix != null) {
               // Here the hook's result is the key handler's return value, so it has to be a
               // Boolean.
               return (Boolean)fix.value;
            }
         }
         OnKeyListener delegate = this.listenerRef.get();
         if (delegate != null) {
            return delegate.onKey(dialog, keyCode, event);
         }
         // With no listener left, the key is reported as not consumed, so the dialog's own key
         // handling still runs.
         return false;
      }
   }

   public static class WeakShowListener implements OnShowListener {
      private static volatile IFixer __fixer_ly06__;
      private final WeakReference<OnShowListener> listenerRef;

      public WeakShowListener(OnShowListener listener) {
         this.listenerRef = new WeakReference<>(listener);
      }

      @Override
      public void onShow(DialogInterface dialog) {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null && fixer.fix("onShow", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) != null) {
            return;
         }
         // The referent is read once; if it has been collected, the show event is dropped.
         OnShowListener delegate = this.listenerRef.get();
         if (delegate != null) {
            delegate.onShow(dialog);
         }
      }
   }

   public static class WeakDismissListener implements OnDismissListener {
      private static volatile IFixer __fixer_ly06__;
      private final WeakReference<OnDismissListener> listenerRef;

      public WeakDismissListener(OnDismissListener listener) {
         this.listenerRef = new WeakReference<>(listener);
      }

      @Override
      public void onDismiss(DialogInterface dialog) {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null && fixer.fix("onDismiss", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) != null) {
            return;
         }
         // The referent is read once; if it has been collected, the dismissal is dropped.
         OnDismissListener delegate = this.listenerRef.get();
         if (delegate != null) {
            delegate.onDismiss(dialog);
         }
      }
   }
}
