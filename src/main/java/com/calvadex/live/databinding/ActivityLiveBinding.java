/*
 * Binds three nullable Boolean variables to the activity_live layout. The error flag shows or
 * hides the error message and retry views, the join flag shows or hides the progress bar and its
 * text, and the start-show flag picks the progress text. The container is hidden whenever the
 * error or join flag is true. Each setter stores its value, marks a bit in mDirtyFlags under the
 * instance lock and requests a rebind, and executeBindings later takes and clears those bits and
 * updates only the affected views.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvadex.live.R;

public class ActivityLiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.version_code, 6);
    }

    @NonNull
    public final FrameLayout containerView;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView retry;
    @NonNull
    public final CoordinatorLayout rootCoordinator;
    @NonNull
    public final TextView versionCode;
    /**
     * Bits 0x1, 0x2 and 0x4 mark isError, isFromStartShow and isJoinRequestInProgress as changed,
     * and 0x8 marks everything. The initial -1 is replaced by 8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Boolean mIsError;
    @Nullable
    private Boolean mIsFromStartShow;
    @Nullable
    private Boolean mIsJoinRequestInProgress;

    public ActivityLiveBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fills seven slots from the view tree, and the lookup tags are then cleared on the bound
        // views. versionCode keeps its tag because it was found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.containerView = (FrameLayout) bindings[5];
        this.containerView.setTag(null);
        this.errorMessage = (TextView) bindings[3];
        this.errorMessage.setTag(null);
        this.progress = (ProgressBar) bindings[2];
        this.progress.setTag(null);
        this.progressText = (TextView) bindings[1];
        this.progressText.setTag(null);
        this.retry = (TextView) bindings[4];
        this.retry.setTag(null);
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.versionCode = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityLiveBinding) DataBindingUtil.<ActivityLiveBinding>inflate(inflater, com.syretro.android.R.layout.activity_live, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.syretro.android.R.layout.activity_live, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLiveBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view whose tag is not the activity_live layout marker makes this throw
        // RuntimeException instead of binding views from another layout.
        if (!"layout/activity_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Each mask in executeBindings (0x9, 0xa, 0xc and 0xd) includes bit 8, so the next
            // pass recomputes every view.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // These ids are the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false, and a non-Boolean value for a known id fails the cast with ClassCastException.
        if (36 == variableId) {
            setIsError((Boolean) variable);
        } else if (47 == variableId) {
            setIsFromStartShow((Boolean) variable);
        } else if (53 == variableId) {
            setIsJoinRequestInProgress((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsError(@Nullable final Boolean IsError) {
        this.mIsError = IsError;
        // The bit is ORed in, so changes already pending are kept.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsError() {
        return mIsError;
    }

    public void setIsFromStartShow(@Nullable final Boolean IsFromStartShow) {
        this.mIsFromStartShow = IsFromStartShow;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsFromStartShow() {
        return mIsFromStartShow;
    }

    public void setIsJoinRequestInProgress(@Nullable final Boolean IsJoinRequestInProgress) {
        this.mIsJoinRequestInProgress = IsJoinRequestInProgress;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsJoinRequestInProgress() {
        return mIsJoinRequestInProgress;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // marks its bit again for the next pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean isError = mIsError;
        final Boolean isFromStartShow = mIsFromStartShow;
        final Boolean isJoinRequestInProgress = mIsJoinRequestInProgress;
        int isErrorViewVISIBLEViewINVISIBLE = 0;
        String isFromStartShowProgressTextStringStartingTheShowProgressTextStringJoiningTheShow = null;
        boolean isError1 = false;
        int isJoinRequestInProgressViewVISIBLEViewINVISIBLE = 0;
        boolean isJoinRequestInProgress1 = false;
        boolean isFromStartShow1 = false;
        int isJoinRequestInProgressOrErrorViewGONEViewVISIBLE = 0;

        // Runs when isError changed or everything is invalid. safeUnbox turns null into false, so
        // a null flag leaves the error views INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            isError1 = ViewDataBinding.safeUnbox(isError);
            if ((dirtyFlags & 0x9L) != 0) {
                if (isError1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            isErrorViewVISIBLEViewINVISIBLE = isError1 ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            isFromStartShow1 = ViewDataBinding.safeUnbox(isFromStartShow);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isFromStartShow1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // A null start-show flag unboxes to false and so shows the joining_the_show text.
            isFromStartShowProgressTextStringStartingTheShowProgressTextStringJoiningTheShow = isFromStartShow1 ? progressText.getResources().getString(R.string.starting_the_show) : progressText.getResources().getString(R.string.joining_the_show);
        }
        // Mask 0xd includes the error bit because container visibility depends on both flags.
        // Progress visibility is computed only under 0xc, and bit 0x1000 records that no join
        // request is in progress.
        if ((dirtyFlags & 0xdL) != 0) {
            isJoinRequestInProgress1 = ViewDataBinding.safeUnbox(isJoinRequestInProgress);
            if ((dirtyFlags & 0xcL) != 0) {
                if (isJoinRequestInProgress1) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isJoinRequestInProgress1) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            if ((dirtyFlags & 0xcL) != 0) {
                isJoinRequestInProgressViewVISIBLEViewINVISIBLE = isJoinRequestInProgress1 ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // the error flag is only needed for the container when no join request is in progress
        if ((dirtyFlags & 0x1000L) != 0) {
            // The error flag is unboxed again because when only the join flag changed (bit 0x4),
            // the 0x9 block did not run. For example, if the join flag goes from true to false
            // while mIsError is true, bit 0x1000 is set, isError1 becomes true and the container
            // stays GONE.
            isError1 = ViewDataBinding.safeUnbox(isError);
            if ((dirtyFlags & 0x9L) != 0) {
                if (isError1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // From here on, isError1 means join or error. For example,
        // setIsJoinRequestInProgress(true) alone skips the 0x9 block, yet the container becomes
        // GONE while the progress views become VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
            if (isJoinRequestInProgress1) {
                isError1 = true;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isError1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // GONE, unlike the INVISIBLE used for the other views, also frees the container's
            // layout space.
            isJoinRequestInProgressOrErrorViewGONEViewVISIBLE = isError1 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.containerView.setVisibility(isJoinRequestInProgressOrErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.errorMessage.setVisibility(isErrorViewVISIBLEViewINVISIBLE);
            this.retry.setVisibility(isErrorViewVISIBLEViewINVISIBLE);
        }
        // An isError change alone leaves the progress bar and its text as they were.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progress.setVisibility(isJoinRequestInProgressViewVISIBLEViewINVISIBLE);
            this.progressText.setVisibility(isJoinRequestInProgressViewVISIBLEViewINVISIBLE);
        }
        // The text is set only when the start-show flag changes or everything is invalid. The join
        // flag controls only whether the text is visible.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.progressText, isFromStartShowProgressTextStringStartingTheShowProgressTextStringJoiningTheShow);
        }
    }
}
