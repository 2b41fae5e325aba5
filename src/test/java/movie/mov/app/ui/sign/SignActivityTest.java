/*
 * Robolectric tests that walk SignActivity's navigation graph one screen at a time, while a
 * BackendServer started for each test answers the login, sign-up and password-reset calls made
 * through ApiClient. The helpers treat the NavHostFragment's primary navigation fragment as the
 * current screen and act on its views by id or by tag. They idle the main looper after each tap,
 * back press or destination read, so pending navigation and updates are applied first. Server
 * replies come in off the main thread, so await polls a condition for about five seconds.
 */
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

import backend.BackendServer;
import c8.ApiClient;
import keystore.AndroidKeyStoreStandIn;
import movie.mov.app.R;
import movie.mov.app.data.api.request.LoginRequest;
import movie.mov.app.ui.sign.forgot.RecoverVerificationCodeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The sign-in flow in SignActivity, driven through its screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    /**
     * Input types the password fields switch between: visible-password text when shown, password
     * text when hidden.
     */
    private static final int SHOWN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    private static final int HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    private BackendServer backend;
    private SignActivity activity;

    @After
    public void stopBackend() {
        // Stopped after each test, because a new server is started before the next one.
        backend.stop();
    }

    @Before
    public void startActivity() throws Exception {
        // A server of its own for each test, as a reset changes a password.
        backend = BackendServer.start(0);
        // ApiClient's base URL and authorization are static, so both are reset, to this test's
        // server and to no token, before the activity is built.
        ApiClient.setBaseUrl(backend.baseUrl());
        AndroidKeyStoreStandIn.install();
        ApiClient.setAuthorization(null);
        // setup() takes the activity through create, start and resume, so the navigation host and
        // its start screen exist on return.
        activity = Robolectric.buildActivity(SignActivity.class).setup().get();
    }

    @Test
    public void authThenLoginChecksFieldsAndSignsInAgainstTheServer() throws Exception {
        assertEquals(R.id.signAuthFragment, at());
        view(R.id.nextButton).performClick();
        assertEquals(R.id.loginEmailFragment, at());
        // binding_15 is the login form's submit view. With both fields empty it only shows the
        // emptyUsername toast, and with only the email filled it shows emptyPassword; the screen
        // stays put both times.
        tap("binding_15");
        assertEquals(activity.getString(R.string.emptyUsername), ShadowToast.getTextOfLatestToast());
        type(R.id.firstInput, "demo@example.com");
        tap("binding_15");
        assertEquals(activity.getString(R.string.emptyPassword), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.loginEmailFragment, at());

        type(R.id.secondInput, "wrong-pass");
        tap("binding_15");
        // A wrong password reaches the server, so its toast arrives on a later looper pass and has
        // to be polled for.
        await(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.loginEmailFragment, at());
        EditText password = view(R.id.secondInput);
        // binding_16 switches the password's visibility, and the cursor ends after all ten
        // characters of wrong-pass.
        tap("binding_16");
        assertEquals(SHOWN, password.getInputType());
        assertEquals(10, password.getSelectionStart());
        tap("binding_16");
        assertEquals(HIDDEN, password.getInputType());

        // From login, errorView opens registration and subtitleView opens recovery; one back press
        // undoes each.
        view(R.id.errorView).performClick();
        assertEquals(R.id.registerEmailFragment, at());
        back();
        view(R.id.subtitleView).performClick();
        assertEquals(R.id.recoverEmialFragment, at());
        back();
        assertEquals(R.id.loginEmailFragment, at());
        back();
        assertEquals(R.id.signAuthFragment, at());
        // On the first screen, backButton leaves the destination unchanged.
        view(R.id.backButton).performClick();
        assertEquals(R.id.signAuthFragment, at());

        view(R.id.nextButton).performClick();
        // The same form then succeeds with credentials the server accepts, and the activity
        // finishes.
        signIn("demo@example.com", "secret123");
    }

    @Test
    public void signUpStaysOnAnInvalidFormAndMakesTheAccountWithTheSentCode() throws Exception {
        nav().navigate(R.id.registerEmailFragment);
        // Rejected forms are: all fields empty, a blank password, matching seven-character
        // passwords, and eight-character passwords that differ. The last, valid form is refused
        // too, because the terms have not been accepted yet.
        String[][] forms = {
            {"", "", ""}, {"new@example.com", " ", ""}, {"new@example.com", "1234567", "1234567"},
            {"new@example.com", "12345678", "12345679"}, {"new@example.com", "12345678", "12345678"}};
        for (String[] form : forms) {
            type(R.id.emailInput, form[0]);
            type(R.id.passwordInput, form[1]);
            type(R.id.confirmPasswordInput, form[2]);
            // Clearing earlier toasts makes the next assertion prove that this tap itself showed
            // the error.
            ShadowToast.reset();
            tap("binding_5");
            assertEquals("rerertwertwert", ShadowToast.getTextOfLatestToast());
            assertEquals(R.id.registerEmailFragment, at());
        }
        EditText password = view(R.id.passwordInput);
        // binding_7 switches both password fields together, and the cursor lands after the eight
        // characters typed last.
        tap("binding_7");
        assertEquals(SHOWN, password.getInputType());
        assertEquals(SHOWN, ((EditText) view(R.id.confirmPasswordInput)).getInputType());
        assertEquals(8, password.getSelectionStart());
        tap("binding_7");
        assertEquals(HIDDEN, password.getInputType());

        // The terms control shows termsAccepted: selected after a tap, as before after another.
        View terms = screen().requireView().findViewWithTag("binding_8");
        tap("binding_8");
        assertTrue(terms.isSelected());
        tap("binding_8");
        assertFalse(terms.isSelected());
        // After a third tap the terms are accepted for the submit that follows.
        tap("binding_8");
        tap("binding_5");
        // The submit waits on the server, which issues a code, before the screen moves to code
        // entry.
        await(() -> at() == R.id.registerVerificationCodeFragment);
        type(R.id.codeInput, "wrong");
        tap("binding_2");
        await(() -> "Wrong sign-up code for this email, or it is taken".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.registerVerificationCodeFragment, at());
        // backend.sentCode returns the code the server issued for this purpose and email, so the
        // real one can be typed.
        type(R.id.codeInput, backend.sentCode("register", "new@example.com"));
        tap("binding_2");
        // The activity finishing shows sign-up went through, and the direct login after it shows
        // the account exists with that password.
        await(activity::isFinishing);
        assertEquals("200", login("new@example.com", "12345678"));
    }

    @Test
    public void signUpCancelAndBackReturnToTheStart() {
        nav().navigate(R.id.registerEmailFragment);
        // On the code screen binding_3 goes back to registration, and on registration binding_6
        // goes to the first screen.
        nav().navigate(R.id.toVerificationCode);
        tap("binding_3");
        assertEquals(R.id.registerEmailFragment, at());
        tap("binding_6");
        assertEquals(R.id.signAuthFragment, at());
        nav().navigate(R.id.registerEmailFragment);
        // A back press from registration also returns to the first screen.
        back();
        assertEquals(R.id.signAuthFragment, at());
    }

    @Test
    public void resetWithTheSentCodeChangesThePasswordAndReturnsToLogin() throws Exception {
        view(R.id.nextButton).performClick();
        view(R.id.subtitleView).performClick();
        type(R.id.emailInput, "demo@example.com");
        // binding_2 submits the email, and the wait covers the server call made before the move to
        // code entry.
        tap("binding_2");
        await(() -> at() == R.id.recoverVerificationCodeFragment);
        RecoverVerificationCodeFragment code = screen();
        // The code screen's view model holds the email entered on the previous screen.
        assertEquals("demo@example.com", code.getBinding().getViewModel().getEmail().getValue());
        // Setting messageEvent directly shows that the screen turns each message into a toast.
        code.getBinding().getViewModel().getMessageEvent().setValue("code sent");
        assertEquals("code sent", ShadowToast.getTextOfLatestToast());
        type(R.id.codeInput, "wrong");
        // The code is not checked on this step: even a wrong one moves to the new-password screen,
        // and the server refuses it only at reset.
        tap("binding_2");
        assertEquals(R.id.resetPasswordFragment, at());
        type(R.id.passwordInput, "newsecret1");
        type(R.id.confirmPasswordInput, "newsecret2");
        // Passwords that differ are refused on the device with the same toast text as in sign-up.
        tap("binding_6");
        assertEquals("rerertwertwert", ShadowToast.getTextOfLatestToast());
        type(R.id.confirmPasswordInput, "newsecret1");
        tap("binding_6");
        await(() -> "Wrong recovery code for this email".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.resetPasswordFragment, at());
        // Back to code entry, where the code the server really sent replaces the wrong one.
        back();
        type(R.id.codeInput, backend.sentCode("recover", "demo@example.com"));
        tap("binding_2");
        type(R.id.passwordInput, "newsecret1");
        type(R.id.confirmPasswordInput, "newsecret1");
        tap("binding_6");
        await(() -> at() == R.id.loginEmailFragment);
        // The old password now gets code 400 from the server, while the new one signs in.
        assertEquals("400", login("demo@example.com", "secret123"));
        signIn("demo@example.com", "newsecret1");
    }

    @Test
    public void resetScreenTogglesItsFieldsAndGoesBack() throws Exception {
        // Reaches the reset screen through the recovery actions directly, with no server calls.
        nav().navigate(R.id.recoverEmialFragment);
        nav().navigate(R.id.actionRecoverCode);
        nav().navigate(R.id.actionCodeNext);
        type(R.id.passwordInput, "abc");
        // Here binding_3 and binding_4 switch the two fields separately, unlike in sign-up, and
        // the cursor follows the three typed characters.
        tap("binding_3");
        EditText password = view(R.id.passwordInput);
        assertEquals(SHOWN, password.getInputType());
        assertEquals(3, password.getSelectionStart());
        assertEquals(HIDDEN, ((EditText) view(R.id.confirmPasswordInput)).getInputType());
        tap("binding_4");
        assertEquals(SHOWN, ((EditText) view(R.id.confirmPasswordInput)).getInputType());
        // binding_5 goes back to code entry, and on the recovery email screen binding_3 goes to
        // the first screen.
        tap("binding_5");
        assertEquals(R.id.recoverVerificationCodeFragment, at());
        back();
        assertEquals(R.id.recoverEmialFragment, at());
        tap("binding_3");
        assertEquals(R.id.signAuthFragment, at());
    }

    private void back() {
        // Goes through the dispatcher the way a system back press does, then idles so the
        // navigation has taken place.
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
        // Idles first so that navigation posted to the main looper shows in the destination read.
        ShadowLooper.idleMainLooper();
        return nav().getCurrentDestination().getId();
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F screen() {
        ShadowLooper.idleMainLooper();
        // The host's child manager holds the screen on display as its primary navigation fragment.
        return (F) host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <V extends View> V view(int id) {
        return screen().requireView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void tap(String tag) {
        // findViewWithTag gives null for a tag the current screen lacks, so the click then throws.
        screen().requireView().findViewWithTag(tag).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Signs in on the login form; the activity finishes once the server took it. */
    private void signIn(String email, String password) throws InterruptedException {
        type(R.id.firstInput, email);
        type(R.id.secondInput, password);
        tap("binding_15");
        await(activity::isFinishing);
    }

    private static String login(String email, String password) throws Exception {
        // Calls the login API directly, without the UI, and returns the body's code: "200" for
        // accepted credentials and "400" for a refused password, as the tests expect.
        return ApiClient.createDramaApi().login(new LoginRequest(email, password)).execute().body().getCode();
    }

    /**
     * Checks once, then up to 500 more times at 10 ms intervals (about five seconds), idling the
     * main looper each round so posted callbacks run; fails if the condition never holds.
     */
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
