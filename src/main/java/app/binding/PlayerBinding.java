/*
 * Declares the handles of the player layout, a container, a media3 PlayerView and a plain content
 * view, and inflates LayoutIds.player through data binding. The protected constructor stores what
 * a subclass finds, and the shorter inflate overload passes a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.res.LayoutIds;

public abstract class PlayerBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final PlayerView playerView;
    public final View contentView;

    /**
     * PlayerBindingImpl passes playerLayout as constraintLayout, the playerView id as playerView
     * and the contentView id as contentView, with localFieldCount 0.
     */
    protected PlayerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, PlayerView playerView, View contentView) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.playerView = playerView;
        this.contentView = contentView;
    }
    /**
     * Behaves the same as the four-argument overload with a null component.
     */
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * This requires LayoutIds.player to inflate to a PlayerBinding subclass. Otherwise it
     * throws ClassCastException.
     */
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlayerBinding>inflateInternal(inflater, LayoutIds.player, root, attachToRoot, component);
    }

}
