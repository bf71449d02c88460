/*
 * Declares the twenty-one final view references of one layout and the static methods that inflate
 * a new tree or bind one already inflated. The views include a NestedScrollView, a RecyclerView,
 * several ConstraintLayout containers and plain View overlays. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads. Those call
 * ViewDataBinding.bind or inflateInternal and cast the result, and InviteFragmentBindingImpl
 * resolves each view and passes it in this constructor's order.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class InviteFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backArrowImageView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentHolderConstraintLayout;

    /**
     * continueButton, copyLinkButton and shareButton are typed as GivvyTextView, not as a button
     * class, so callers handle clicks on them as on any View.
     */
    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyTextView continueButton;

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyTextView copyExplanationTextView;

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyTextView copyLinkButton;

    /**
     * copyLinkHighlighter, shareHighlighter, viewShade and viewDeeperShade are typed only as View,
     * so widget-specific methods need a cast.
     */
    @NonNull
    public final android.view.View copyLinkHighlighter;

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyTextView dataExplanationTextView;

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyTextView descriptionTextView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView friendsRecyclerView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inviteFriendBackgroundHolder;

    @NonNull
    public final android.widget.ImageView inviteFriendImage;

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyTextView noReferralsYetTextView;

    @NonNull
    public final android.widget.ImageView promoImageView;

    /**
     * scrollableRoot is held as a field taken from slot 1, not as the binding root. The root
     * passed to ViewDataBinding is the outer view.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollableRoot;

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyTextView shareButton;

    @NonNull
    public final android.view.View shareHighlighter;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout spacingAfterShareButton;

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyTextView titleTextView;

    @NonNull
    public final android.view.View viewDeeperShade;

    @NonNull
    public final android.view.View viewShade;

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyTextView yourReferralsTextView;

    /**
     * Several of the views after _localFieldCount share a type (nine GivvyTextView, four View,
     * three ConstraintLayout, three ImageView). Swapped arguments would compile and show up only
     * as wrong views at runtime.
     */
    public InviteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backArrowImageView
        , androidx.constraintlayout.widget.ConstraintLayout contentHolderConstraintLayout
        , com.lorvafen.base.view.customviews.GivvyTextView continueButton
        , com.lorvafen.base.view.customviews.GivvyTextView copyExplanationTextView
        , com.lorvafen.base.view.customviews.GivvyTextView copyLinkButton
        , android.view.View copyLinkHighlighter
        , com.lorvafen.base.view.customviews.GivvyTextView dataExplanationTextView
        , com.lorvafen.base.view.customviews.GivvyTextView descriptionTextView
        , androidx.recyclerview.widget.RecyclerView friendsRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout inviteFriendBackgroundHolder
        , android.widget.ImageView inviteFriendImage
        , com.lorvafen.base.view.customviews.GivvyTextView noReferralsYetTextView
        , android.widget.ImageView promoImageView
        , androidx.core.widget.NestedScrollView scrollableRoot
        , com.lorvafen.base.view.customviews.GivvyTextView shareButton
        , android.view.View shareHighlighter
        , androidx.constraintlayout.widget.ConstraintLayout spacingAfterShareButton
        , com.lorvafen.base.view.customviews.GivvyTextView titleTextView
        , android.view.View viewDeeperShade
        , android.view.View viewShade
        , com.lorvafen.base.view.customviews.GivvyTextView yourReferralsTextView
    ) {
        // The count is forwarded unchanged. The assignments below only store the references and
        // run no checks of their own.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.backArrowImageView = backArrowImageView;
        this.contentHolderConstraintLayout = contentHolderConstraintLayout;
        this.continueButton = continueButton;
        this.copyExplanationTextView = copyExplanationTextView;
        this.copyLinkButton = copyLinkButton;
        this.copyLinkHighlighter = copyLinkHighlighter;
        this.dataExplanationTextView = dataExplanationTextView;
        this.descriptionTextView = descriptionTextView;
        this.friendsRecyclerView = friendsRecyclerView;
        this.inviteFriendBackgroundHolder = inviteFriendBackgroundHolder;
        this.inviteFriendImage = inviteFriendImage;
        this.noReferralsYetTextView = noReferralsYetTextView;
        this.promoImageView = promoImageView;
        this.scrollableRoot = scrollableRoot;
        this.shareButton = shareButton;
        this.shareHighlighter = shareHighlighter;
        this.spacingAfterShareButton = spacingAfterShareButton;
        this.titleTextView = titleTextView;
        this.viewDeeperShade = viewDeeperShade;
        this.viewShade = viewShade;
        this.yourReferralsTextView = yourReferralsTextView;
    }

    @NonNull
    public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component on each call and forwards it to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InviteFragmentBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated rather than creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InviteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning an InviteFragmentBinding for this
        // integer, the same one used by both inflateInternal calls.
        return (InviteFragmentBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131558636);
    }
    @Deprecated
    @NonNull
    public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, LayoutInflater adds the new tree to root. With false, root only
        // supplies layout parameters.
        return (InviteFragmentBinding)androidx.databinding.ViewDataBinding.<InviteFragmentBinding>inflateInternal(inflater, 2131558636, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (InviteFragmentBinding)androidx.databinding.ViewDataBinding.<InviteFragmentBinding>inflateInternal(inflater, 2131558636, null, false, component);
    }


}
