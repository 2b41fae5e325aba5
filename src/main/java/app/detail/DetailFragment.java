/*
 * Shows a RecyclerView page for the id held in its arguments. createBinding inflates the layout,
 * fetches an activity-scoped SharedViewModel and a fragment-scoped ProfileViewModel, installs the
 * adapter and a back-press callback, and places a SharedFragment child. observeViewModel then
 * wires loading state to showLoading, errors to showError and refreshEvent to a back event for the
 * enclosing PageContainerView, and hands the view model the id parsed from the arguments. A back
 * press itself only calls emitRefresh; the page container is told only in dispatchBackClick, when
 * refreshEvent delivers. observeViewModel needs createBinding to have set viewModel first, since
 * every step there is skipped while it is null.
 */
package app.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameRecyclerBinding;
import app.pageview.PageContainerView;

import app.res.ViewIds;

import shared.SharedFragment;
import shared.SharedViewModel;

import viewmodel.BaseBindingFragment;
import viewmodel.LiveEvent;

import kotlin.Function;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DetailFragment extends BaseBindingFragment<FrameRecyclerBinding> {
    /**
     * Shared entry point for building the fragment together with its id argument.
     */
    public static final Factory FACTORY = new Factory(null);
    private SharedViewModel activityViewModel;
    private ProfileViewModel viewModel;

    public static final class Factory {

        private Factory() {
        }

        /**
         * The id is stored as a string and parsed back in observeViewModel, so a null or
         * non-numeric value reaches setDramaId as null.
         */
        public final DetailFragment newInstance(String dramaId) {
            DetailFragment fragment = new DetailFragment();
            // This key must match the one read in observeViewModel, or the id arrives as null.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("EXTRA_DRAMA_ID", dramaId)));
            return fragment;
        }

        /**
         * The marker parameter only selects this overload; it is ignored, and FACTORY passes null.
         */
        public Factory(DefaultConstructorMarker defaults) {
            this();
        }
    }

    /**
     * The enabled callback takes the back press in place of the default handling and asks the view
     * model to emit a refresh.
     */
    private static final Unit handleBackPress(ProfileViewModel viewModel, OnBackPressedCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        viewModel.emitRefresh();
        return Unit.INSTANCE;
    }

    private static final Unit updateLoading(DetailFragment fragment, Boolean given) {
        fragment.showLoading((Boolean) given);
        return Unit.INSTANCE;
    }

    private static final void observeValue(DetailFragment fragment, Object value) {
        fragment.showError(value);
    }

    /**
     * Sends "onClickBack" to the page container that directly holds this fragment's root view. If
     * the binding is gone or the parent is some other view, the event is dropped silently.
     */
    private static final Unit dispatchBackClick(DetailFragment fragment, Unit it) {
        View view;
        ViewParent parent;
        Intrinsics.checkNotNullParameter(it, "it");
        FrameRecyclerBinding binding = (FrameRecyclerBinding) fragment.getBinding();
        if (binding == null || (view = binding.getRoot()) == null) {
            parent = null;
        } else {
            parent = view.getParent();
        }
        PageContainerView pageContainerView = parent instanceof PageContainerView ? (PageContainerView) parent : null;
        if (pageContainerView != null) {
            // Null plus mask 2 leaves the second argument of sendEvent to its default.
            PageContainerView.sendEvent$default(pageContainerView, "onClickBack", null, 2, null);
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FrameRecyclerBinding binding = FrameRecyclerBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // Stored first so that getBinding returns this binding later in dispatchBackClick.
        setBinding(binding);
        FragmentActivity uActivity = getActivity();
        // Null while the fragment has no activity.
        this.activityViewModel = uActivity != null ? (SharedViewModel) new ViewModelProvider(uActivity).get(SharedViewModel.class) : null;
        // Scoped to this fragment; the same instance goes to the adapter, the back callback and,
        // through the field, observeViewModel.
        ProfileViewModel it = (ProfileViewModel) new ViewModelProvider(this).get(ProfileViewModel.class);
        this.viewModel = it;
        ProfileViewModel vm = it;
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Tied to the view lifecycle, so the callback is removed when the view is
                // destroyed; true registers it already enabled.
                OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true, callback -> handleBackPress(vm, callback));
            }
        }
        RecyclerView recyclerView = binding.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // An adapter already set on the RecyclerView is reused; a new one is built only when no
        // DetailAdapter is present.
        DetailAdapter detailAdapter = adapter instanceof DetailAdapter ? (DetailAdapter) adapter : null;
        if (detailAdapter == null) {
            LifecycleOwner owner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
            detailAdapter = new DetailAdapter(owner, vm);
        }
        recyclerView.setAdapter(detailAdapter);
        // replace removes whatever sits in the container first, so repeated calls keep a single
        // SharedFragment there.
        getChildFragmentManager().beginTransaction().replace(ViewIds.CONTAINER, new SharedFragment()).commit();
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer.
     */
    private static final class ObserverWrapper implements Observer, FunctionAdapter {
        private final Function1 function;

        ObserverWrapper(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object p0) {
            this.function.invoke(p0);
        }

        /**
         * Equality and hash follow the wrapped function. Two wrappers around one function count as
         * the same observer, as does any Observer that is also a FunctionAdapter holding that
         * function.
         */
        @Override
        public boolean equals(Object other) {
            if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    @Override
    protected void observeViewModel() {
        LiveData loadingState;
        LiveEvent errors;
        LiveEvent refreshEvent;
        ProfileViewModel vm = this.viewModel;
        if (!(vm == null || (loadingState = vm.getLoadingState()) == null)) {
            LifecycleOwner vLifecycleOwner = getViewLifecycleOwner();
            // Every observer here is tied to the view lifecycle owner, so updates stop once the
            // view is destroyed.
            loadingState.observe(vLifecycleOwner, new ObserverWrapper(given -> updateLoading(this, (Boolean) given)));
        }
        ProfileViewModel vm2 = this.viewModel;
        if (!(vm2 == null || (errors = vm2.getErrors()) == null)) {
            LifecycleOwner vLifecycleOwner2 = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(vLifecycleOwner2, "getViewLifecycleOwner(...)");
            // Errors arrive through LiveEvent with a plain lambda and reach showError unchanged.
            errors.observe(vLifecycleOwner2, value -> observeValue(this, value));
        }
        ProfileViewModel vm3 = this.viewModel;
        if (!(vm3 == null || (refreshEvent = vm3.getRefreshEvent()) == null)) {
            LifecycleOwner vLifecycleOwner3 = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(vLifecycleOwner3, "getViewLifecycleOwner(...)");
            // Each refresh event becomes a back event for the page container.
            refreshEvent.observe(vLifecycleOwner3, new ObserverWrapper(given -> dispatchBackClick(this, (Unit) given)));
        }
        ProfileViewModel vm4 = this.viewModel;
        if (vm4 != null) {
            Integer extraId = null;
            Bundle arguments = getArguments();
            // Example: "42" gives 42, while "4a" or a missing argument gives null.
            String string = arguments != null ? arguments.getString("EXTRA_DRAMA_ID") : null;
            if (string != null) {
                extraId = StringsKt.toIntOrNull(string);
            }
            // setDramaId runs on every call, even when the id is null.
            vm4.setDramaId(extraId);
        }
    }
}
