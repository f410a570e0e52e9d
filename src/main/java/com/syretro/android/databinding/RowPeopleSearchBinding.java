/*
 * Binds one row of a people search list. The setters store a SearchedUser and an AnswerViewModel
 * and mark mDirtyFlags, then executeBindings writes the user's bio and attaches a click listener
 * to the root layout. A click comes back through _internalCallbackOnClick, which opens the profile
 * of whichever user is bound at that moment. Because the fields are read at click time, a recycled
 * row rebound to another user needs no new listener. The name and image views are exposed as
 * fields only.
 */
package com.syretro.android.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syretro.android.R;
import com.calvadex.live.data.models.SearchedUser;
import com.syretro.android.viewmodel.AnswerViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class RowPeopleSearchBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 and 3 of the mapBindings array; slots 0 and 1 are read below as
        // the root layout and the bio view.
        RowPeopleSearchBinding.sViewsWithIds.put(R.id.userimage, 2);
        RowPeopleSearchBinding.sViewsWithIds.put(R.id.name, 3);
    }

    @NonNull
    public final TextView bio;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private AnswerViewModel mHandlers;
    @Nullable
    private SearchedUser mLeaderBoardModelBinder;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final CircleImageView userimage;
    /**
     * Bit 0x1 marks a new SearchedUser, 0x2 new handlers and 0x4 a full invalidation, with every
     * access guarded by synchronized(this).
     */
    private long mDirtyFlags;

    public RowPeopleSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits start set, and invalidateAll then narrows them to 0x4 so the first pass both
        // sets the bio and attaches the listener.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 4, RowPeopleSearchBinding.sIncludes, RowPeopleSearchBinding.sViewsWithIds);
        this.bio = (TextView) bindings[1];
        this.bio.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[3];
        this.userimage = (CircleImageView) bindings[2];
        this.setRootTag(root);
        // The listener is built once with id 1, which comes back as n in _internalCallbackOnClick,
        // and it is attached during the first full bind.
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @NonNull
    public static RowPeopleSearchBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Only a view carrying this layout's root tag is accepted; any other view raises a
        // RuntimeException that includes the tag it found.
        if (!"layout/row_people_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowPeopleSearchBinding(component, view);
    }

    @NonNull
    public static RowPeopleSearchBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowPeopleSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return DataBindingUtil.<RowPeopleSearchBinding>inflate(inflater, R.layout.row_people_search, root, attachToRoot, component);
    }

    @NonNull
    public static RowPeopleSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowPeopleSearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowPeopleSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.row_people_search, null, false), component);
    }

    @Nullable
    public AnswerViewModel getHandlers() {
        return this.mHandlers;
    }

    @Nullable
    public SearchedUser getLeaderBoardModelBinder() {
        return this.mLeaderBoardModelBinder;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that attaches the click listener, so it must be set for the
            // first bind.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int parent, final Object childview, final int localFieldId) {
        // No observable fields are tracked, so changes inside a SearchedUser never trigger a
        // rebind. The setter must be called again.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // Both fields are read when the click happens, not when the listener was attached; if
        // either is null the click does nothing, and n is not checked because only one callback
        // exists.
        final SearchedUser leaderBoardModelBinder = this.mLeaderBoardModelBinder;
        final AnswerViewModel handlers = this.mHandlers;
        final boolean b = handlers != null;
        final boolean b2 = leaderBoardModelBinder != null;
        if (b && b2) {
            handlers.openProfile(view, leaderBoardModelBinder.getUsername());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String s = null;
        final SearchedUser leaderBoardModelBinder = this.mLeaderBoardModelBinder;
        final AnswerViewModel handlers = this.mHandlers;
        // Mask 0x5 covers a new SearchedUser or a full invalidation; for example, after only
        // setHandlers dirtyFlags is 0x2, 0x2 & 0x5 is 0, and the bio keeps its old text.
        if ((dirtyFlags & 0x5L) != 0x0L && leaderBoardModelBinder != null) {
            s = leaderBoardModelBinder.getBio();
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // A null SearchedUser leaves s null, which is passed on to setText.
            TextViewBindingAdapter.setText(this.bio, s);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    public void setHandlers(@Nullable final AnswerViewModel handlers) {
        this.mHandlers = handlers;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 matches no mask in executeBindings, so new handlers change nothing on screen and
        // are picked up only on the next click.
        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    public void setLeaderBoardModelBinder(@Nullable final SearchedUser leaderBoardModelBinder) {
        this.mLeaderBoardModelBinder = leaderBoardModelBinder;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property 64, the id setVariable routes to this setter, then only schedules the
        // rebind.
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        // Unknown ids return false so the caller can tell the variable was not applied; a value of
        // the wrong type throws ClassCastException.
        if (64 == variableId) {
            this.setLeaderBoardModelBinder((SearchedUser) variable);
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
            // Stays true until executeBindings clears the flags after the last setter or
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
}
