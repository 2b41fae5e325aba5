/*
 * Checks that RegisterViewModel.submit rejects the form until every field passes, taking a
 * non-null errors value after a submit as a rejection, and then checks that one toggle makes both
 * password fields visible.
 */
package app.account

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterViewModelTest {

    @Test
    fun eachCheckStopsTheSubmitUntilTheFormIsValid() {
        val vm = RegisterViewModel(RuntimeEnvironment.getApplication())
        // errors is cleared before each submit, so a non-null value afterwards can only come from
        // that submit rejecting the form.
        fun submitFails(): Boolean {
            vm.errors.value = null
            vm.submit()
            return vm.errors.value != null
        }
        // Filled in the order the checks run; each step still fails on the next check.
        assertEquals(true, submitFails())
        vm.email.value = "a@b.c"
        assertEquals(true, submitFails())
        // Lengths 7 and 21 are both rejected, while 8 characters gets past the length check and
        // then fails on the one-digit mismatch with the confirmation.
        vm.newPassword.value = "1234567"
        assertEquals(true, submitFails())
        vm.newPassword.value = "123456789012345678901"
        assertEquals(true, submitFails())
        vm.newPassword.value = "12345678"
        vm.confirmPassword.value = "12345679"
        assertEquals(true, submitFails())
        vm.confirmPassword.value = "12345678"
        // Matching passwords still fail until the terms are accepted, which is the last check.
        assertEquals(true, submitFails())
        vm.toggleTermsAccepted()
        assertEquals(false, submitFails())
        // Both fields' visibility follows the one showPassword flag.
        vm.toggleShowPassword()
        assertEquals(true, vm.passwordVisible.value)
        assertEquals(true, vm.confirmPasswordVisible.value)
    }
}
