package movie.mov.app.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.function.BooleanSupplier;

import app.account.ConfirmViewModel;
import backend.BackendServer;
import c8.ApiClient;
import keystore.AndroidKeyStoreStandIn;
import movie.mov.app.R;
import movie.mov.app.data.api.request.LoginRequest;
import movie.mov.app.ui.sign.forgot.RecoverVerificationCodeFragment;
import movie.mov.app.ui.sign.register.RegisterVerificationCodeFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The sign-in flow in SignActivity, driven through its screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    private static final int SHOWN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    private static final int HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    private static BackendServer backend;
    private SignActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiClient.setBaseUrl(backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void startActivity() {
        AndroidKeyStoreStandIn.install();
        activity = Robolectric.buildActivity(SignActivity.class).setup().get();
    }

    @Test
    public void authThenLoginChecksFieldsAndSignsInAgainstTheServer() throws Exception {
        assertEquals(R.id.signAuthFragment, at());
        view(R.id.nextButton).performClick();
        assertEquals(R.id.loginEmailFragment, at());
        tap("binding_15");
        assertEquals(activity.getString(R.string.emptyUsername), ShadowToast.getTextOfLatestToast());
        type(R.id.firstInput, "demo@example.com");
        tap("binding_15");
        assertEquals(activity.getString(R.string.emptyPassword), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.loginEmailFragment, at());

        type(R.id.secondInput, "wrong-pass");
        tap("binding_15");
        await(() -> at() == R.id.signNameFragment);
        back();
        assertEquals(R.id.loginEmailFragment, at());
        EditText password = view(R.id.secondInput);
        tap("binding_16");
        assertEquals(SHOWN, password.getInputType());
        assertEquals(10, password.getSelectionStart());
        tap("binding_16");
        assertEquals(HIDDEN, password.getInputType());

        view(R.id.errorView).performClick();
        assertEquals(R.id.registerEmailFragment, at());
        back();
        view(R.id.subtitleView).performClick();
        assertEquals(R.id.recoverEmialFragment, at());
        back();
        assertEquals(R.id.loginEmailFragment, at());
        back();
        assertEquals(R.id.signAuthFragment, at());
        view(R.id.backButton).performClick();
        assertEquals(R.id.signAuthFragment, at());

        view(R.id.nextButton).performClick();
        type(R.id.firstInput, "demo@example.com");
        type(R.id.secondInput, "secret123");
        tap("binding_15");
        await(activity::isFinishing);
    }

    @Test
    public void registerChecksInOrderThenSendsTheSignUpCode() throws Exception {
        nav().navigate(R.id.registerEmailFragment);
        String[][] forms = {
            {"", "", ""}, {"new@example.com", " ", ""}, {"new@example.com", "1234567", "1234567"},
            {"new@example.com", "12345678", "12345679"}, {"new@example.com", "12345678", "12345678"}};
        for (String[] form : forms) {
            type(R.id.emailInput, form[0]);
            type(R.id.passwordInput, form[1]);
            type(R.id.confirmPasswordInput, form[2]);
            ShadowToast.reset();
            tap("binding_5");
            assertEquals("rerertwertwert", ShadowToast.getTextOfLatestToast());
            // submit moves on to the code screen first; its back returns to the form.
            assertEquals(R.id.registerVerificationCodeFragment, at());
            back();
            assertEquals(R.id.registerEmailFragment, at());
        }
        tap("binding_8");
        ShadowToast.reset();
        tap("binding_5");
        assertEquals(R.id.registerVerificationCodeFragment, at());
        // The server signs the email up only once the sign-up code was sent to it.
        await(() -> call(() -> "200".equals(ApiClient.createDramaApi()
                .register(new LoginRequest("new@example.com", "12345678")).execute().body().getCode())));
        assertEquals(0, ShadowToast.shownToastCount());

        back();
        EditText password = view(R.id.passwordInput);
        tap("binding_7");
        assertEquals(SHOWN, password.getInputType());
        assertEquals(SHOWN, ((EditText) view(R.id.confirmPasswordInput)).getInputType());
        assertEquals(8, password.getSelectionStart());
        tap("binding_7");
        assertEquals(HIDDEN, password.getInputType());
        tap("binding_6");
        assertEquals(R.id.signAuthFragment, at());
        nav().navigate(R.id.registerEmailFragment);
        back();
        assertEquals(R.id.signAuthFragment, at());
    }

    @Test
    public void verificationCodeConfirmsStaysAndGoesBack() throws Exception {
        nav().navigate(R.id.registerEmailFragment);
        nav().navigate(R.id.toVerificationCode);
        type(R.id.codeInput, "123456");
        ConfirmViewModel viewModel = this.<RegisterVerificationCodeFragment>screen().getBinding().getViewModel();
        tap("binding_2");
        await(() -> viewModel.getDoneEvent().getValue() != null);
        assertEquals(R.id.registerVerificationCodeFragment, at());
        viewModel.getErrors().setValue("wrong code");
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast());
        tap("binding_3");
        assertEquals(R.id.registerEmailFragment, at());
    }

    @Test
    public void recoveryCarriesTheEmailToTheCodeAndResetScreens() throws Exception {
        nav().navigate(R.id.recoverEmialFragment);
        type(R.id.emailInput, "demo@example.com");
        tap("binding_2");
        await(() -> at() == R.id.recoverVerificationCodeFragment);
        // The server resets the password only once the recovery code was sent to the email.
        assertEquals("200", ApiClient.createDramaApi()
                .resetPassword(new LoginRequest("demo@example.com", "secret123")).execute().body().getCode());
        RecoverVerificationCodeFragment code = screen();
        assertEquals("demo@example.com", code.requireArguments().getString("EXTRA_EMAIL"));
        assertEquals("demo@example.com", code.getBinding().getViewModel().getEmail().getValue());
        code.getBinding().getViewModel().getMessageEvent().setValue("code sent");
        assertEquals("code sent", ShadowToast.getTextOfLatestToast());
        tap("binding_2");
        assertEquals(R.id.resetPasswordFragment, at());

        type(R.id.passwordInput, "abc");
        tap("binding_3");
        EditText password = view(R.id.passwordInput);
        assertEquals(SHOWN, password.getInputType());
        assertEquals(3, password.getSelectionStart());
        assertEquals(HIDDEN, ((EditText) view(R.id.confirmPasswordInput)).getInputType());
        tap("binding_4");
        assertEquals(SHOWN, ((EditText) view(R.id.confirmPasswordInput)).getInputType());
        tap("binding_5");
        assertEquals(R.id.recoverVerificationCodeFragment, at());
        back();
        assertEquals(R.id.recoverEmialFragment, at());
        tap("binding_3");
        assertEquals(R.id.signAuthFragment, at());
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    private NavController nav() {
        return host().getNavController();
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.signNavHost);
    }

    private int at() {
        ShadowLooper.idleMainLooper();
        return nav().getCurrentDestination().getId();
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F screen() {
        ShadowLooper.idleMainLooper();
        return (F) host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        return (V) ((Fragment) screen()).requireView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void tap(String tag) {
        ((Fragment) screen()).requireView().findViewWithTag(tag).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean call(java.util.concurrent.Callable<Boolean> check) {
        try {
            return check.call();
        } catch (Exception e) {
            return false;
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 500 && !ok; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }
}
