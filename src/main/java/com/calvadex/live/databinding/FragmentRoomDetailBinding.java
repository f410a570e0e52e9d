/*
 * Binds the views of the room detail screen to three inputs (a loading flag, an error flag and a
 * room model) and redraws only the view groups whose inputs changed. Each setter stores its value,
 * sets a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings then
 * takes and clears those bits and derives visibility, texts, colours and drawables from the stored
 * values, each result guarded by a mask. Bit 1 means loading changed, bit 2 error and bit 4 the
 * room, while bit 32 marks everything as stale. Higher bits are set only inside executeBindings to
 * record which branch a condition took, so later steps can read them. The static inflate and bind
 * methods are the ways to build an instance from a layout or from an inflated view.
 */
package com.calvadex.live.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvadex.live.R;
import com.calvadex.live.data.models.RoomInfoBasic;
import com.calvadex.live.data.models.Speaker;
import com.calvadex.live.ui.adapters.BindingAdaptersKt;
import com.calvadex.live.utils.AppUtils;
import com.calvadex.live.utils.RemoteConfig;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The public view fields are handed out as they are, while the private views are reached only
 * through this class's bindings.
 */
public class FragmentRoomDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit mask of pending work, always read and written under synchronized(this). The low bits are
     * input bits; executeBindings adds branch bits to its local copy only.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final LinearLayout btnDeleteRoom;
    @NonNull
    public final LinearLayout btnInform;
    /**
     * Shows a check icon when notifications are selected and a bell otherwise, tinted white or
     * green to match.
     */
    @NonNull
    private final ImageView bellIcon;
    @NonNull
    public final FrameLayout greyBox;
    @NonNull
    public final TextView hostName;
    @NonNull
    public final CircleImageView ivProfileImg;
    @NonNull
    public final TextView joinRoom;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    private final ScrollView rootScroll;
    @NonNull
    private final LinearLayout statusLayout;
    @NonNull
    private final TextView topicText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView statusText;

    /**
     * A null value counts as false, because executeBindings reads it through safeUnbox.
     */
    @Nullable
    private Boolean mIsLoading;
    @Nullable
    private Boolean mIsError;
    @NonNull
    public final RelativeLayout profileImageLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView retry;
    @NonNull
    public final TextView roomTitle;
    @NonNull
    public final ImageView shareLink;
    @NonNull
    public final ImageView shareOnFacebook;
    @NonNull
    public final ImageView shareOnTwitter;
    @NonNull
    public final ImageView shareOnWhatsApp;
    /**
     * Source of every room-driven value, including host and show type, notify state, description,
     * topic and start time. A null room leaves all of them at their defaults.
     */
    @Nullable
    private RoomInfoBasic mRoomInfo;
    /**
     * Stored only; no dirty bit is set and executeBindings never reads this value or mAppUtils.
     */
    @Nullable
    private RemoteConfig mRemoteConfig;
    @Nullable
    private AppUtils mAppUtils;
    @NonNull
    public final LinearLayout topView;
    @NonNull
    public final LinearLayout topicLayout;
    @NonNull
    public final TextView totalInterest;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvShareInfo;
    @NonNull
    public final TextView tvTimeFormat;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final View view13;

    /**
     * Passes 0 as the count of observed local fields, so onFieldChange is never expected to report
     * anything.
     */
    public FragmentRoomDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills an array of 30 view slots. Indexes 15 to 29 come from the ids registered in
        // sViewsWithIds, and the lower slots hold views that carry binding tags, with index 0 as
        // the root scroll view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.textView18 = (TextView) bindings[6];
        // Clearing the binding tag on each tagged view leaves its tag free for other code once
        // lookup is done.
        this.textView18.setTag((Object) null);
        this.btnDeleteRoom = (LinearLayout) bindings[10];
        this.btnDeleteRoom.setTag((Object) null);
        this.btnInform = (LinearLayout) bindings[7];
        this.btnInform.setTag((Object) null);
        this.bellIcon = (ImageView) bindings[9];
        this.bellIcon.setTag((Object) null);
        this.greyBox = (FrameLayout) bindings[18];
        this.hostName = (TextView) bindings[3];
        this.hostName.setTag((Object) null);
        this.ivProfileImg = (CircleImageView) bindings[19];
        this.joinRoom = (TextView) bindings[11];
        this.joinRoom.setTag((Object) null);
        this.linearLayout3 = (LinearLayout) bindings[20];
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag((Object) null);
        this.statusLayout = (LinearLayout) bindings[12];
        this.statusLayout.setTag((Object) null);
        this.topicText = (TextView) bindings[2];
        this.topicText.setTag((Object) null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag((Object) null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag((Object) null);
        this.profileImageLayout = (RelativeLayout) bindings[17];
        this.progressBar = (ProgressBar) bindings[13];
        this.progressBar.setTag((Object) null);
        this.retry = (TextView) bindings[14];
        this.retry.setTag((Object) null);
        this.roomTitle = (TextView) bindings[4];
        this.roomTitle.setTag((Object) null);
        this.shareLink = (ImageView) bindings[29];
        this.shareOnFacebook = (ImageView) bindings[27];
        this.shareOnTwitter = (ImageView) bindings[26];
        this.shareOnWhatsApp = (ImageView) bindings[28];
        this.topView = (LinearLayout) bindings[15];
        this.topicLayout = (LinearLayout) bindings[16];
        this.totalInterest = (TextView) bindings[21];
        this.tvDate = (TextView) bindings[1];
        this.tvDate.setTag((Object) null);
        this.tvShareInfo = (TextView) bindings[25];
        this.tvTimeFormat = (TextView) bindings[23];
        this.tvTimer = (TextView) bindings[22];
        this.view13 = (View) bindings[24];
        // Tags the root with this binding so that a later lookup from the same view returns this
        // instance.
        this.setRootTag(root);
        // Schedules the first full bind, so the views reflect the defaults before any variable is
        // set.
        this.invalidateAll();
    }

    /**
     * Sets bit 32, which every mask in executeBindings includes (35, 36 and 33), so the next pass
     * recomputes every group even with no variable set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    /**
     * True while any bit is set, which includes just after construction or any of the three
     * notifying setters.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches a numeric variable id to its typed setter. An unknown id returns false and
     * changes nothing. A value of the wrong type for a known id fails on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            this.setIsLoading((Boolean) variable);
        } else if (36 == variableId) {
            this.setIsError((Boolean) variable);
        } else if (8 == variableId) {
            this.setRoomInfo((RoomInfoBasic) variable);
        } else if (41 == variableId) {
            this.setRemoteConfig((RemoteConfig) variable);
        } else if (13 == variableId) {
            this.setAppUtils((AppUtils) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Order matters: the field is written before the bit is set, so a rebind that sees bit 1 reads
     * the new value.
     */
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized (this) {
            // Bit 1 feeds the masks 35 and 33, which cover the status layout, the retry text and
            // the progress bar.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsLoading() {
        return this.mIsLoading;
    }

    public void setIsError(@Nullable Boolean IsError) {
        this.mIsError = IsError;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsError() {
        return this.mIsError;
    }

    /**
     * Bit 4 feeds mask 36, which recomputes every room-driven view together, even if only one room
     * property changed.
     */
    public void setRoomInfo(@Nullable RoomInfoBasic RoomInfo) {
        this.mRoomInfo = RoomInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public RoomInfoBasic getRoomInfo() {
        return this.mRoomInfo;
    }

    /**
     * Unlike the three setters above, this one neither marks anything dirty nor requests a rebind.
     */
    public void setRemoteConfig(@Nullable RemoteConfig RemoteConfig) {
        this.mRemoteConfig = RemoteConfig;
    }

    @Nullable
    public RemoteConfig getRemoteConfig() {
        return this.mRemoteConfig;
    }

    public void setAppUtils(@Nullable AppUtils AppUtils) {
        this.mAppUtils = AppUtils;
    }

    @Nullable
    public AppUtils getAppUtils() {
        return this.mAppUtils;
    }

    /**
     * Runs the pending updates. Views are touched only for groups whose input bits are present in
     * the snapshot, so an unrelated change does not reapply room texts or drawables.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the flags in one locked step means a setter call during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Reading the fields into locals fixes their values for the whole pass, even if a setter
        // replaces them meanwhile.
        Boolean isLoading = this.mIsLoading;
        Boolean isError = this.mIsError;
        RoomInfoBasic roomInfo = this.mRoomInfo;

        boolean loading = false;
        boolean notLoading = false;
        // Mask 35 covers loading, error and full invalidation, because the status layout and retry
        // text depend on both flags.
        long loadingDirty = dirtyFlags & 35L;
        if (loadingDirty != 0L) {
            loading = ViewDataBinding.safeUnbox(isLoading);
            if (loadingDirty != 0L) {
                if (loading) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            notLoading = !loading;
            // Bit 536870912 records notLoading and bit 268435456 loading. Bit 4096, set just above
            // when loading is false, is the one the error test below checks.
            if ((dirtyFlags & 35L) != 0L) {
                if (notLoading) {
                    dirtyFlags |= 536870912L;
                } else {
                    dirtyFlags |= 268435456L;
                }
            }
        }

        String joinBtnText = null;
        String inviteText = null;
        String hostNameText = null;
        String topicString = null;
        String roomDescription = null;

        Drawable btnInformBg = null;
        Drawable bellIconDrawable = null;

        boolean isHost = false;
        boolean hasRightToStartTheShow = false;

        int isShowBoolVal = 0;
        int descriptionVisibility = 0;
        int statusTextColor = 0;
        int textColor = 0;
        int bellIconColor = 0;
        long startTime = 0L;

        // Everything inside this block reads the room, so it runs for bit 4 or bit 32. With a null
        // room all values stay false, 0 or null.
        long roomInfoDirty = dirtyFlags & 36L;
        if (roomInfoDirty != 0L) {
            boolean idSelected = false;
            int showType = 0;
            Speaker host = null;
            // hasShowStarted is not read here; it is fetched later only when the branch bits show
            // it can affect a result.
            if (roomInfo != null) {
                roomDescription = roomInfo.getDescription();
                showType = roomInfo.getShowType();
                isHost = roomInfo.isHost();
                topicString = roomInfo.getTopic();
                hasRightToStartTheShow = roomInfo.hasRightToStartTheShow();
                idSelected = roomInfo.isNotifySelected();
                startTime = roomInfo.getStartTime();
                host = roomInfo.getHost();
            }

            if (roomInfoDirty != 0L) {
                if (isHost) {
                    dirtyFlags |= 8388608L;
                    dirtyFlags |= 34359738368L;
                } else {
                    dirtyFlags |= 4194304L;
                    dirtyFlags |= 17179869184L;
                }
            }

            // Bit 65536 (no right to start) later allows hasShowStarted to be fetched, since the
            // join button then depends on it.
            if ((dirtyFlags & 2084L) != 0L) {
                if (hasRightToStartTheShow) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }

            // The idSelected branch bits are recorded only; the values below are chosen directly
            // from idSelected.
            if ((dirtyFlags & 36L) != 0L) {
                if (idSelected) {
                    dirtyFlags |= 32768L;
                    dirtyFlags |= 524288L;
                    dirtyFlags |= 33554432L;
                    dirtyFlags |= 134217728L;
                    dirtyFlags |= 8589934592L;
                    dirtyFlags |= 549755813888L;
                } else {
                    dirtyFlags |= 16384L;
                    dirtyFlags |= 262144L;
                    dirtyFlags |= 16777216L;
                    dirtyFlags |= 67108864L;
                    dirtyFlags |= 4294967296L;
                    dirtyFlags |= 274877906944L;
                }
            }

            // A null description is treated as length 0, so null and empty both hide the
            // description.
            int roomDescriptionLength = 0;
            if (roomDescription != null) {
                roomDescriptionLength = roomDescription.length();
            }

            // Only show type 3 counts as a show; every other value, including the default 0 from a
            // null room, gives 0.
            if (showType == 3) {
                isShowBoolVal = 1;
            } else {
                isShowBoolVal = 0;
            }

            // Hosts see the start label on the join button and everyone else sees the join label.
            if (isHost) {
                joinBtnText = this.joinRoom.getResources().getString(R.string.start);
            } else {
                joinBtnText = this.joinRoom.getResources().getString(R.string.join);
            }

            int btnInformBgRes;
            // Selected notify state gives the green rounded background; unselected gives the
            // scheduled-show inform background.
            if (idSelected) {
                btnInformBgRes = R.drawable.bg_rounded_btn_green;
            } else {
                btnInformBgRes = R.drawable.bg_btn_inform_on_item_scheduled_show;
            }
            btnInformBg = getDrawableFromResource(this.btnInform, btnInformBgRes);

            int idSelectedResourcesBellIcon;
            if (idSelected) {
                idSelectedResourcesBellIcon = R.drawable.ic_baseline_check_24;
            } else {
                idSelectedResourcesBellIcon = R.drawable.ic_bell_green_11;
            }
            bellIconDrawable = getDrawableFromResource(this.bellIcon, idSelectedResourcesBellIcon);

            // The invite text turns green when selected and grey otherwise, while the status text
            // and bell go white or green.
            textColor = idSelected ? getColorFromResource(this.textView18, R.color.green)
                    : getColorFromResource(this.textView18, R.color.grey_80);
            statusTextColor = idSelected ? getColorFromResource(this.statusText, R.color.white)
                    : getColorFromResource(this.statusText, R.color.green);
            inviteText = idSelected ? this.textView18.getResources().getString(R.string.you_will_be_informed)
                    : this.textView18.getResources().getString(R.string.do_you_want_to_join_this_room);
            bellIconColor = idSelected ? getColorFromResource(this.bellIcon, R.color.white)
                    : getColorFromResource(this.bellIcon, R.color.green);

            // Bit 512 (show type 3) is what lets guestOfShow below become 1 for a non-host.
            if ((dirtyFlags & 36L) != 0L) {
                if (isShowBoolVal != 0) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // A room without a host leaves the name null, and the host name adapter then receives
            // null.
            if (host != null) {
                hostNameText = host.getName();
            }

            int roomDescBoolVal;
            if (roomDescriptionLength > 0) {
                roomDescBoolVal = 1;
            } else {
                roomDescBoolVal = 0;
            }

            if ((dirtyFlags & 36L) != 0L) {
                if (roomDescBoolVal != 0) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // Description and title are hidden when the room has no description
            descriptionVisibility = roomDescBoolVal != 0 ? 0 : 8;
        }

        // Only bit 4096 decides here, and it is present only when loading was recomputed as false.
        // Example: isLoading null and isError true give loading false, so this value is true and
        // the status layout stays visible.
        boolean errorWhileNotLoading = (dirtyFlags & 536875008L) != 0L && (dirtyFlags & 4096L) != 0L
                ? ViewDataBinding.safeUnbox(isError) : false;

        // hostOfShow is 1 only when the viewer is the host and the show type is 3.
        int hostOfShow = 0;
        long hostOfShowDirty = dirtyFlags & 36L;
        if (hostOfShowDirty != 0L) {
            if (isHost) {
                hostOfShow = isShowBoolVal;
            } else {
                hostOfShow = 0;
            }
            if (hostOfShowDirty != 0L) {
                if (hostOfShow != 0) {
                    dirtyFlags |= 2097152L;
                    dirtyFlags |= 2147483648L;
                } else {
                    dirtyFlags |= 1048576L;
                    dirtyFlags |= 1073741824L;
                }
            }
        }

        boolean hasShowStarted = false;
        // Bit 65536 is set only when the room was reread and hasRightToStartTheShow is false, so
        // the room's hasShowStarted is consulted only then.
        if ((dirtyFlags & 65536L) != 0L && roomInfo != null) {
            hasShowStarted = roomInfo.hasShowStarted();
        }

        // Bit 512 makes this 1 for a non-host of a type 3 room. The lines below force 0 when the
        // room group is not being recomputed or the type is not 3.
        int guestOfShow = (dirtyFlags & 512L) != 0L ? (!isHost ? 1 : 0) : 0;
        boolean showJoinBtnVisibility = false;
        long joinDirty = dirtyFlags & 36L;
        if (joinDirty != 0L) {
            if (isShowBoolVal == 0) {
                guestOfShow = 0;
            }
            // The join button shows when the viewer may start the show, or otherwise once the show
            // has started.
            if (hasRightToStartTheShow) {
                showJoinBtnVisibility = true;
            } else {
                showJoinBtnVisibility = hasShowStarted;
            }
            if (joinDirty != 0L) {
                if (guestOfShow != 0) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
        } else {
            guestOfShow = 0;
        }

        // Example: loading true shows the status layout and hides retry. Loading false with error
        // true shows both. Loading false with error false or null hides both.
        boolean statusLayoutVisibility = false;
        boolean retryVisibility = false;
        if ((dirtyFlags & 35L) != 0L) {
            statusLayoutVisibility = loading ? true : errorWhileNotLoading;
            retryVisibility = notLoading ? ViewDataBinding.safeUnbox(isError) : false;
        }

        // Bit 2097152 marks hostOfShow as 1, so a host of a type 3 room without the right to start
        // gets true here.
        boolean cannotStartShow = (dirtyFlags & 2097152L) != 0L ? !hasRightToStartTheShow : false;

        // canStartShow is true with the right to start, or for the host of a type 3 room. Bit
        // 68719476736 marks it false, which the showStarted line reads.
        boolean canStartShow = false;
        long canStartDirty = dirtyFlags & 36L;
        if (canStartDirty != 0L) {
            canStartShow = hasRightToStartTheShow;
            if (hostOfShow != 0) {
                canStartShow = true;
            }
            if (canStartDirty != 0L) {
                if (canStartShow) {
                    dirtyFlags |= 137438953472L;
                } else {
                    dirtyFlags |= 68719476736L;
                }
            }
        }

        // Bit 2048 marks guestOfShow as 1, so this is true only for a guest whose join button is
        // hidden.
        boolean joinBtnHidden = (dirtyFlags & 2048L) != 0L ? !showJoinBtnVisibility : false;

        long viewsDirty = dirtyFlags & 36L;
        boolean inviteTextVisibility = false;
        boolean btnDeleteVisibility = false;
        // Example: a guest of a type 3 room, with no right and a show not yet started, gets a
        // hidden join button and a visible invite text. A host in the same case instead gets the
        // delete button.
        if (viewsDirty != 0L) {
            inviteTextVisibility = guestOfShow != 0 ? joinBtnHidden : false;
            btnDeleteVisibility = hostOfShow == 0 ? false : cannotStartShow;
        }

        // When canStartShow is false and a room exists, the room is asked directly. Otherwise the
        // value fetched earlier is reused, which stays false unless bit 65536 was set.
        boolean showStarted = (dirtyFlags & 68719476736L) != 0L && roomInfo != null ? roomInfo.hasShowStarted()
                : hasShowStarted;
        // The inform button keeps its space but is invisible when the viewer can start the show or
        // the show has already started.
        boolean btnInformInvisible = viewsDirty != 0L ? (canStartShow ? true : showStarted) : false;

        // Every view that depends on the room is written in this one block, so any change to the
        // room reapplies all of them.
        if (viewsDirty != 0L) {
            BindingAdaptersKt.isVisible(this.btnDeleteRoom, btnDeleteVisibility);
            ViewBindingAdapter.setBackground(this.btnInform, btnInformBg);
            BindingAdaptersKt.isInvisible(this.btnInform, btnInformInvisible);
            // The host name goes through a project adapter rather than a plain setText, so its
            // styling is handled there.
            BindingAdaptersKt.boldHostName(this.hostName, hostNameText);
            TextViewBindingAdapter.setText(this.joinRoom, joinBtnText);
            BindingAdaptersKt.isVisible(this.joinRoom, showJoinBtnVisibility);
            TextViewBindingAdapter.setText(this.topicText, topicString);
            this.descriptionText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, roomDescription);
            this.statusText.setTextColor(statusTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.bellIcon, bellIconDrawable);
            BindingAdaptersKt.setDrawableTint(this.bellIcon, bellIconColor);
            // The room title shares descriptionVisibility, so the title and the description hide
            // together (8 is GONE and 0 is VISIBLE).
            this.roomTitle.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.textView18, inviteText);
            this.textView18.setTextColor(textColor);
            BindingAdaptersKt.isVisible(this.textView18, inviteTextVisibility);
            // The start time is handed over as a raw long, and the default 0 is passed when there
            // is no room; formatting happens in the adapter.
            BindingAdaptersKt.formattedTime(this.tvDate, startTime);
        }

        // The status layout and retry text react to loading, error or full invalidation, never to
        // room changes alone.
        if ((dirtyFlags & 35L) != 0L) {
            BindingAdaptersKt.isVisible(this.statusLayout, statusLayoutVisibility);
            BindingAdaptersKt.isVisible(this.retry, retryVisibility);
        }
        // Mask 33 omits the error bit, because the progress bar follows only the loading flag.
        if ((dirtyFlags & 33L) != 0L) {
            BindingAdaptersKt.isVisible(this.progressBar, loading);
        }
    }

    /**
     * Uses the default binding component; the overloads below differ only in whether a parent and
     * a component are supplied.
     */
    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which creates the binding for the inflated root and
     * optionally attaches it to root.
     */
    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRoomDetailBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.fragment_room_detail, root, attachToRoot, bindingComponent);
    }

    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the resulting
        // view.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_room_detail, (ViewGroup)null, false), bindingComponent);
    }

    public static FragmentRoomDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the layout's binding tag. Any other view, or one without a tag, raises a
     * RuntimeException instead of producing a binding with misplaced views.
     */
    public static FragmentRoomDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_room_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoomDetailBinding(bindingComponent, view);
    }

    /**
     * No observable fields are registered, so a field change never marks anything dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // No included layouts, so mapBindings only needs the id table below. Each entry maps a
        // view id to its slot index in the bindings array, with indexes 15 to 29 matching the
        // casts in the constructor.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.top_view, 15);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.topicLayout, 16);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.profileImageLayout, 17);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.greyBox, 18);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.ivProfileImg, 19);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.linearLayout3, 20);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.total_interest, 21);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.tvTimer, 22);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.tvTimeFormat, 23);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.view13, 24);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.tvShareInfo, 25);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.share_on_twitter, 26);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.share_on_facebook, 27);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.share_on_whats_app, 28);
        FragmentRoomDetailBinding.sViewsWithIds.put(R.id.share_link, 29);
    }
}
