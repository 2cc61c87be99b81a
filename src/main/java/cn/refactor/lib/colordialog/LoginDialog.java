/*
 * Shows a title-less login dialog with a Google sign-in image, a second button and a cancel icon,
 * and can animate the window content in and out. The constructor loads default in and out
 * animations and attaches the exit listener. onCreate inflates the layout, routes all three clicks
 * to onClick and builds the Google sign-in client. onStart plays the enter animation when
 * animationEnabled is set. Every dismiss() goes through dismissWithAnimation, and when animating,
 * the real close happens only after the exit animation ends, through dismissNow. The Google path
 * needs the Context to be an Activity, because it launches the sign-in intent for a result.
 */
package cn.refactor.lib.colordialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class LoginDialog extends Dialog implements View.OnClickListener {

    /**
     * Root content container of the dialog window, found in onCreate; both animations run on it,
     * so it is null until the dialog has been created.
     */
    public View contentView;
    public String TAG = LoginDialog.class.getSimpleName();
    public Context context;
    /**
     * Appended to the analytics event name that is logged when the cancel icon is tapped.
     */
    public String source="";
    public AppCompatImageView cancelButton;
    /**
     * Read by onStart and dismiss; it defaults to false, so without setAnimationEnable(true) the
     * dialog opens and closes without animation.
     */
    public boolean animationEnabled;
    public AnimationSet inAnimation;
    public AnimationSet outAnimation;
    public GoogleSignInClient googleSignInClient;


    public LoginDialog(Context context, String source) {
        this(context, source, 0);
    }

    public LoginDialog(Context context, String source, int id) {
        super(context, R.style.color_dialog_2);
        this.context = context;
        this.source = source;
        // Runs before onCreate, so default animations and the exit listener exist even when no
        // setter is called; getContext() is already valid here because the Dialog constructor has
        // run.
        initAnimations();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(getContext(), R.layout.layout_logindialog, null);
        setContentView(view);
        // Animations target the window's android.R.id.content container rather than the inflated
        // view, so the whole dialog body moves as one.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        cancelButton = view.findViewById(R.id.ivLoginCancle);
        AppCompatImageView googleLoginImage = view.findViewById(R.id.ivLoginGoogle);
        AppCompatImageView loginMaskImage = view.findViewById(R.id.ivLoginMask);
        Button fbLoginButton = view.findViewById(R.id.btnFb);
        loginMaskImage.setImageResource(R.drawable.ic_community_login_bg);
        googleLoginImage.setImageResource(R.drawable.ic_community_login_google);
        googleLoginImage.setOnClickListener(this);
        fbLoginButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Asks for the default sign-in plus the email scope; the client is bound to the stored
        // context.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(context, gso);
    }

    /**
     * 使用动画弹出Dialog
     */
    public LoginDialog setAnimationIn(AnimationSet animIn) {
        this.inAnimation = animIn;
        return this;
    }

    /**
     * 使用动画隐藏Dialog
     */
    public LoginDialog setAnimationOut(AnimationSet animOut) {
        this.outAnimation = animOut;
        // The listener belongs to the AnimationSet object, so a replacement set needs it attached
        // again, or an animated dismiss would never close the dialog.
        setupOutAnimationListener();
        return this;
    }

    public LoginDialog setCanceledTouchOutside(boolean cancel) {
        return this;
    }

    // 通过setAnimationOut方法时会调用此监听器
    public final void setupOutAnimationListener() {
        // The end callback posts dismissDialog to the content view, so the real close runs on a
        // later pass of the view's message queue, after this animation callback has returned.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getContentView(LoginDialog.this).post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog(LoginDialog.this);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void initAnimations() {
        this.inAnimation = AnimationLoader.getInAnimation(getContext());
        this.outAnimation = AnimationLoader.getOutAnimation(getContext());

        setupOutAnimationListener();
    }

    public final void startInAnimation(boolean animationEnable) {
        if (animationEnable) contentView.startAnimation(inAnimation);
    }

    /**
     * With animation on, this only starts the exit animation, and the listener finishes the close.
     * With it off, the dialog closes at once.
     */
    public final void dismissWithAnimation(boolean animationEnable) {
        if (animationEnable) contentView.startAnimation(outAnimation);
        else super.dismiss();
    }

    public static View getContentView(LoginDialog dialog) {
        return dialog.contentView;
    }

    public static void dismissDialog(LoginDialog dialog) {
        dialog.dismissNow();
    }

    /**
     * Calls Dialog.dismiss directly, skipping the overridden dismiss(), which would start the exit
     * animation again.
     */
    public final void dismissNow() {
        super.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On first show onCreate has already run, so contentView is set by this point.
        startInAnimation(animationEnabled);
    }

    /**
     * Set the animation status.
     * <p>
     * 设置动画效果开关
     */
    public LoginDialog setAnimationEnable(boolean isUse) {
        this.animationEnabled = isUse;
        return this;
    }

    @Override
    public void dismiss() {
        // Sends every close, including the ones from onClick, through the optional exit animation.
        dismissWithAnimation(animationEnabled);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the app's locale setting to the stored context each time the window is
        // attached.
        LocalizationUtilsKt.setLocaleLanguage(context);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ivLoginGoogle == id) {
            Log.w("msg", "logindialog ivLoginGoogle");
            // The dialog starts closing before the sign-in screen opens; with animation on, the
            // actual dismissal comes after the exit animation.
            dismiss();
            // Stores true under the SystemDialogOpened key before the sign-in screen is launched.
            PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true);
            // The cast requires the dialog to have been built with an Activity context; that
            // Activity receives the sign-in result with this request code in onActivityResult.
            Intent signInIntent = googleSignInClient.getSignInIntent();
            ((Activity) context).startActivityForResult(signInIntent, 953);
        } else if (R.id.btnFb == id) {
            dismiss();
        } else if (R.id.ivLoginCancle == id) {
            // The event name is the login_ string, then the c_ string, then source; the bundle
            // carries no extra parameters.
            Bundle data = new Bundle();
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(TAG, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.login_) + context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.c_) + source, data, false);
            dismiss();
        }
    }


    public interface OnPublishListener {

        void onClick(LoginDialog dialog);
    }
}
