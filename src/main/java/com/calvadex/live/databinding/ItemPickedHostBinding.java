/*
 * Binds a PickedHost to a list row that shows either the host's name or, when the host is the
 * current user, a formatted string built from that name. The same self flag drives two views in
 * opposite ways. The constructor maps the views and calls invalidateAll, and setUser stores the
 * user, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears
 * mDirtyFlags under the instance lock. It writes to the views only when bit 0x1 or 0x2 was set.
 */
package com.calvadex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvadex.live.R;
import com.calvadex.live.data.models.PickedHost;

public class ItemPickedHostBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views listed here are reachable by id only; slots 4 and 5 come after the bound views in
        // slots 0 to 3 and carry no binding expression.
        sViewsWithIds.put(R.id.profilePic, 4);
        sViewsWithIds.put(R.id.view12, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profilePic;
    @NonNull
    public final android.widget.ImageButton removeHost;
    @NonNull
    public final android.widget.TextView textView20;
    @NonNull
    public final android.widget.TextView textView21;
    @NonNull
    public final android.view.View view12;
    // variables
    @Nullable
    private PickedHost mUser;

    /**
     * Bit 0x1 marks a new user and bit 0x2 a full refresh; the starting -1L is replaced by 0x2 as
     * soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemPickedHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 6-slot array from the layout's binding tags and sViewsWithIds. Views
        // that have a binding expression then get their tag cleared with setTag(null), while
        // profilePic and view12 keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.removeHost = (android.widget.ImageButton) bindings[3];
        this.removeHost.setTag(null);
        this.textView20 = (android.widget.TextView) bindings[2];
        this.textView20.setTag(null);
        this.textView21 = (android.widget.TextView) bindings[1];
        this.textView21.setTag(null);
        this.view12 = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, dropping any pending 0x1, which is still enough because
     * executeBindings only tests the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 52, the id setUser notifies; any other id returns false so a caller
     * can offer it elsewhere, and a value that is not a PickedHost fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setUser((PickedHost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken, so a pass already running may see the old or
     * the new user, but the 0x1 bit set afterwards guarantees one more pass.
     */
    public void setUser(@Nullable PickedHost User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Nullable
    public PickedHost getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags inside one lock means a setUser arriving mid-pass sets a
     * fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userIsSelf = false;
        boolean notUserIsSelf = false;
        java.lang.String userNameTextView20AndroidStringS_You_Self = null;
        java.lang.String userIsSelfUserNameTextView20AndroidStringS_You_Self = null;
        com.calvadex.live.data.models.PickedHost user = mUser;
        java.lang.String userName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves userName null and userIsSelf false, so textView20 is cleared,
                // removeHost gets false and textView21 gets true.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.self
                    userIsSelf = user.isSelf();
                }
            // Bits 0x4 and 0x8 live only in the local copy and record which side of the self
            // ternary is needed, so the formatted string is built only when it will be shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(userIsSelf) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read !user.self
            notUserIsSelf = !userIsSelf;
            // For a self user named Ana, bit 0x8 is set and textView20 receives R.string.s__you__
            // formatted with "Ana"; for anyone else this lookup is skipped and the plain name is
            // used.
            if ((dirtyFlags & 0x8L) != 0) {
                // read @string/s__you__
                userNameTextView20AndroidStringS_You_Self = textView20.getResources().getString(R.string.s__you__, userName);
            }
        if((dirtyFlags & 0x3L) != 0) {
            // read user.self ? @string/s__you__ : user.name
            userIsSelfUserNameTextView20AndroidStringS_You_Self = userIsSelf ? userNameTextView20AndroidStringS_You_Self : userName;
        }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // removeHost and textView21 always receive opposite values from the isInvisible
            // adapter: userIsSelf and its negation.
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isInvisible(this.removeHost, userIsSelf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, userIsSelfUserNameTextView20AndroidStringS_You_Self);
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isInvisible(this.textView21, notUserIsSelf);
        }
    }
    @NonNull
    public static ItemPickedHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickedHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPickedHostBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.item_picked_host, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPickedHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then goes through bind so the root tag is
     * checked.
     */
    @NonNull
    public static ItemPickedHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.syretro.android.R.layout.item_picked_host, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPickedHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag "layout/item_picked_host_0"; any other tag, including null,
     * raises a RuntimeException before a binding is built.
     */
    @NonNull
    public static ItemPickedHostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_picked_host_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPickedHostBinding(bindingComponent, view);
    }
}
