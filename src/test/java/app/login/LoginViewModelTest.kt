/*
 * Checks that LoginViewModel.login reports a blank field through errors, in the app's own message
 * text, and leaves loadingState false.
 */
package app.login

import org.robolectric.RuntimeEnvironment
import app.res.StringRes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    @Test
    fun blankFieldsGiveTheirMessageAndStartNoRequest() {
        val app = RuntimeEnvironment.getApplication()
        val vm = LoginViewModel(app)
        vm.password.value = "secret"
        vm.login()
        assertEquals(app.getString(StringRes.emptyUsername), vm.errors.value)
        vm.username.value = "a@b.c"
        // A lone space counts as blank, so the password message appears even though the field is
        // not empty; the username is filled first so its own message no longer comes first.
        vm.password.value = " "
        vm.login()
        assertEquals(app.getString(StringRes.emptyPassword), vm.errors.value)
        assertEquals(false, vm.loadingState.value)
    }
}
