/*
 * Inflates the recover-email layout through data binding and checks the two-way binding of its
 * email field against RecoverEmailViewModel. The view model's value shows in the field, later
 * changes follow it, and typing in the field writes back to the view model.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.res.LayoutIds;
import recovermodel.RecoverEmailViewModel;

@RunWith(RobolectricTestRunner.class)
public class FragmentRecoverEmailBindingTest {

    @Test
    public void fieldShowsTheViewModelsEmailAndWritesEditsBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app's DataBinderMapperImpl maps the inflated layout to its binding class.
        FragmentRecoverEmailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                LayoutIds.fragment_recover_emial, null, false);
        RecoverEmailViewModel vm = new RecoverEmailViewModel(RuntimeEnvironment.getApplication());
        vm.getEmail().setValue("a@b.c");
        // Without a lifecycle owner the binding cannot observe the LiveData. The binding is
        // applied on the main looper, so the looper is idled before the text is read.
        binding.setLifecycleOwner(activity);
        binding.setViewModel(vm);
        ShadowLooper.idleMainLooper();
        assertEquals("a@b.c", binding.emailInput.getText().toString());

        vm.getEmail().setValue("x@y.z");
        ShadowLooper.idleMainLooper();
        assertEquals("x@y.z", binding.emailInput.getText().toString());

        // No idle is needed in this direction, because the edit is expected to reach the view
        // model as soon as the text changes.
        binding.emailInput.setText("typed@b.c");
        assertEquals("typed@b.c", vm.getEmail().getValue());
    }
}
