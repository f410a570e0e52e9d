/*
 * Binds one row of a likes/followers list. The constructor maps the inflated views into fields,
 * and the two setters store a FollowerModel and an AnswerViewModel and mark bits in mDirtyFlags. A
 * later executeBindings pass clears those bits and writes a single name into the name TextView.
 * The AnswerViewModel's swap flag decides whether that name is the model's first or second user
 * name. Instances come from bind or inflate, and the profile image, add-friend and followed-tick
 * views are exposed as fields but not written by these bindings.
 */
package com.syretro.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syretro.android.R;
import com.syretro.android.model.FollowerModel;
import com.syretro.android.viewmodel.AnswerViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class RowLikesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array returned by mapBindings; slots 0 and
        // 1 are not listed here and are read below as the root card and the name view.
        RowLikesBinding.sViewsWithIds.put(R.id.userProfile, 2);
        RowLikesBinding.sViewsWithIds.put(R.id.add_friend, 3);
        RowLikesBinding.sViewsWithIds.put(R.id.followed_tick, 4);
    }

    @NonNull
    public final ImageView addFriend;
    @NonNull
    public final ImageView followedTick;
    @Nullable
    private FollowerModel mFollowerBinder;
    @Nullable
    private AnswerViewModel mHandlers;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final CircleImageView userProfile;
    /**
     * Bit 0x1 marks a new FollowerModel, 0x2 new handlers and 0x4 a full invalidation; 0x8 and
     * 0x10 are only ever added to a local copy inside executeBindings, and every access to the
     * field is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    public RowLikesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots match the indexes 0 to 4 cast below, so a layout with a different view count
        // would break these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, RowLikesBinding.sIncludes, RowLikesBinding.sViewsWithIds);
        this.addFriend = (ImageView) bindings[3];
        this.followedTick = (ImageView) bindings[4];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.userProfile = (CircleImageView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static RowLikesBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Only a view carrying this layout's root tag is accepted; any other view, including one
        // with no tag, raises a RuntimeException naming the tag it found.
        if (!"layout/row_likes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowLikesBinding(component, view);
    }

    @NonNull
    public static RowLikesBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowLikesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return DataBindingUtil.<RowLikesBinding>inflate(inflater, R.layout.row_likes, root, attachToRoot, component);
    }

    @NonNull
    public static RowLikesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowLikesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowLikesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        // Inflates with no parent and without attaching, then verifies the tag through bind.
        return bind(inflater.inflate(R.layout.row_likes, null, false), component);
    }

    @Nullable
    public FollowerModel getFollowerBinder() {
        return this.mFollowerBinder;
    }

    @Nullable
    public AnswerViewModel getHandlers() {
        return this.mHandlers;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing; 0x4 alone falls inside the 0x7 mask, so the next pass
            // still recomputes the name.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int parent, final Object childview, final int localFieldId) {
        // No observable fields are registered, so changes made inside a FollowerModel or
        // AnswerViewModel never trigger a rebind and the setter must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter running during the bind
        // marks bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean flagSwapFollow = false;
        final FollowerModel followerBinder = this.mFollowerBinder;
        final AnswerViewModel handlers = this.mHandlers;
        // Any setter bit or the invalidation bit forces a recompute; for example, after only
        // setHandlers dirtyFlags is 0x2, comparator is 0x2, and the name is rewritten from the
        // current FollowerModel too.
        final long comparator = dirtyFlags & 0x7L;
        if (comparator != 0L) {
            if (handlers != null) {
                // With null handlers the flag stays false, so the second user name is chosen.
                flagSwapFollow = handlers.getFlagSwapFollow();
            }
            // 0x10: show user 1's name, 0x8: show user 2's name
            if (flagSwapFollow) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        String user2Name = null;
        String user1Name = null;
        if ((dirtyFlags & 0x18L) != 0x0L) {
            if ((dirtyFlags & 0x8L) != 0x0L && followerBinder != null) {
                user2Name = followerBinder.getUser2Name();
            }
            if ((dirtyFlags & 0x10L) != 0x0L && followerBinder != null) {
                user1Name = followerBinder.getUser1Name();
            }
        }
        if (comparator != 0L) {
            // Example: a true swap flag adds 0x10, only getUser1Name runs, and the TextView shows
            // that name; a null FollowerModel passes null to setText.
            final String nameText = flagSwapFollow ? user1Name : user2Name;
            TextViewBindingAdapter.setText(this.name, nameText);
        }
    }

    public void setFollowerBinder(@Nullable final FollowerModel followerBinder) {
        this.mFollowerBinder = followerBinder;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property 56, the same id setVariable routes here, then only schedules the
        // rebind.
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setHandlers(@Nullable final AnswerViewModel handlers) {
        this.mHandlers = handlers;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        // Returns false for any id this layout does not declare; a value of the wrong type throws
        // ClassCastException.
        if (56 == variableId) {
            this.setFollowerBinder((FollowerModel) variable);
        }
        else if (79 == variableId) {
            this.setHandlers((AnswerViewModel) variable);
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
