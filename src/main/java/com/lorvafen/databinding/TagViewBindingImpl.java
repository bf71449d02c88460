/*
 * Shows a Tag's post count and formatted name in two text views. setTagres, or setVariable with id
 * 16, stores the tag, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings later takes the flags under the lock and, if either bit is set, reads
 * the tag once and pushes both strings through TextViewBindingAdapter.setText. The ImageView is
 * only located by id and is never written here.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Tag;

public class TagViewBindingImpl extends TagViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the ImageView (slot 3) has an id entry. The text views in slots 1 and 2 are located by
     * mapBindings without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131363597, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TagViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TagViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two views carry bound text, so their lookup tags are cleared. The ImageView, found
        // by id, keeps its tag.
        this.postsCountTextView.setTag(null);
        this.tagTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. executeBindings tests the mask 0x3, so this
                // bit alone still recomputes both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the tagres variable id. Any other id is left alone and reported as not set by
        // returning false.
        if (16 == variableId) {
            setTagres((Tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagres(@Nullable Tag Tagres) {
        this.mTagres = Tagres;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 16 and then schedules a rebind; the text views change
        // only when executeBindings runs.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setTagres arriving during
            // this pass sets its bit again and triggers another pass, so the update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringFormatTagresTagTextViewGetResourcesGetStringIdTagTimelineFragmentNumberOfPosts = null;
        java.lang.String tagresTagPostsCountTagresTagPostsCountString = null;
        int tagresTagPostsCount = 0;
        Tag tagres = mTagres;
        java.lang.String tagresTagName = null;

        // With a null tag the count stays 0 and the name stays null, so the count view shows "0".
        // For example, a tag with 12 posts yields "12", and its name becomes the argument to the
        // string resource's format.
        if ((dirtyFlags & 0x3L) != 0) {

                if (tagres != null) {
                    // read tagres.getPostsCount()
                    tagresTagPostsCount = tagres.getPostsCount();
                    // read tagres.getTagName()
                    tagresTagName = tagres.getTagName();
                }
                // read String.valueOf(tagres.getPostsCount())
                tagresTagPostsCountTagresTagPostsCountString = java.lang.String.valueOf(tagresTagPostsCount);
                // read String.format(..., tagres.getTagName())
                javaLangStringFormatTagresTagTextViewGetResourcesGetStringIdTagTimelineFragmentNumberOfPosts = java.lang.String.format(tagTextView.getResources().getString(2132018205), tagresTagName);
        }
        // Uses the same 0x3 mask, so the views are written only in passes where the strings were
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postsCountTextView, tagresTagPostsCountTagresTagPostsCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTextView, javaLangStringFormatTagresTagTextViewGetResourcesGetStringIdTagTimelineFragmentNumberOfPosts);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagres
        flag 1 (0x2L): null
    flag mapping end*/
}
