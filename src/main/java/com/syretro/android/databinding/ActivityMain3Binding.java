/*
 * Connects the activity_main3 profile-edit layout to a UserProfileModel. Five EditTexts show the
 * Facebook, Instagram, LinkedIn, Twitter and YouTube values, and the other views are exposed as
 * plain references. setVariable routes three ids to setters, and only the profile model is
 * observed. A change to the model or to one of its properties sets dirty bits, which
 * executeBindings turns into setText calls on just the affected fields. Bit 256 marks a full
 * refresh and is part of every field's mask.
 */
package com.syretro.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syretro.android.R;
import com.syretro.android.model.UserProfileModel;
import com.syretro.android.viewmodel.EditProfileViewModel;

public class ActivityMain3Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds slots 6–19 for views found by id. Slots 1–5, the five EditTexts, are absent here and
     * are located through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final EditText facebookName;
    @NonNull
    public final TextView facebookText;
    @NonNull
    public final EditText instaName;
    @NonNull
    public final TextView instaText;
    @NonNull
    public final EditText linkedinName;
    @NonNull
    public final TextView linkedinText;
    @Nullable
    private EditProfileViewModel mEditProfileViewModelLayout;
    @Nullable
    private EditProfileViewModel mHandlers;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private UserProfileModel mUserProfileBinder;
    @NonNull
    public final RelativeLayout progressRel;
    @NonNull
    public final ImageView resetFacebook;
    @NonNull
    public final ImageView resetInsta;
    @NonNull
    public final ImageView resetLinkedin;
    @NonNull
    public final ImageView resetTwitter;
    @NonNull
    public final ImageView resetYoutube;
    @NonNull
    public final Button saveDetails;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText twitterName;
    @NonNull
    public final TextView twitterText;
    @NonNull
    public final EditText youtubeName;
    @NonNull
    public final TextView youtubeText;
    /**
     * Bit 1 means the model was replaced or changed as a whole. Bits 8, 16, 32, 64 and 128 mean
     * the Facebook, Instagram, LinkedIn, Twitter and YouTube property changed. Bit 256 means
     * invalidate all.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.back_button, 7);
        sViewsWithIds.put(R.id.facebook_text, 8);
        sViewsWithIds.put(R.id.reset_facebook, 9);
        sViewsWithIds.put(R.id.insta_text, 10);
        sViewsWithIds.put(R.id.reset_insta, 11);
        sViewsWithIds.put(R.id.linkedin_text, 12);
        sViewsWithIds.put(R.id.reset_linkedin, 13);
        sViewsWithIds.put(R.id.twitter_text, 14);
        sViewsWithIds.put(R.id.reset_twitter, 15);
        sViewsWithIds.put(R.id.youtube_text, 16);
        sViewsWithIds.put(R.id.reset_youtube, 17);
        sViewsWithIds.put(R.id.progress_rel, 18);
        sViewsWithIds.put(R.id.save_details, 19);
    }

    public ActivityMain3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observable local field: slot 0, the profile model.
        super(bindingComponent, root, 1);
        // 20 slots: the root at 0, the bound EditTexts at 1–5 and the id views at 6–19.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.backButton = (ImageView)bindings[7];
        this.facebookName = (EditText)bindings[1];
        // Clears the tag that was used to find this view in the layout.
        this.facebookName.setTag((Object)null);
        this.facebookText = (TextView)bindings[8];
        this.instaName = (EditText)bindings[2];
        this.instaName.setTag((Object)null);
        this.instaText = (TextView)bindings[10];
        this.linkedinName = (EditText)bindings[3];
        this.linkedinName.setTag((Object)null);
        this.linkedinText = (TextView)bindings[12];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.progressRel = (RelativeLayout)bindings[18];
        this.resetFacebook = (ImageView)bindings[9];
        this.resetInsta = (ImageView)bindings[11];
        this.resetLinkedin = (ImageView)bindings[13];
        this.resetTwitter = (ImageView)bindings[15];
        this.resetYoutube = (ImageView)bindings[17];
        this.saveDetails = (Button)bindings[19];
        this.toolbar = (Toolbar)bindings[6];
        this.twitterName = (EditText)bindings[4];
        this.twitterName.setTag((Object)null);
        this.twitterText = (TextView)bindings[14];
        this.youtubeName = (EditText)bindings[5];
        this.youtubeName.setTag((Object)null);
        this.youtubeText = (TextView)bindings[16];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 256, which every mask in executeBindings includes, so all five fields
            // are refreshed on the next pass.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for an id this layout does not declare, so the caller knows the value was
     * ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 71 and 79 both take an EditProfileViewModel but fill different fields; 72 takes the
        // profile model.
        if (71 == variableId) {
            this.setEditProfileViewModelLayout((EditProfileViewModel)variable);
        } else if (72 == variableId) {
            this.setUserProfileBinder((UserProfileModel)variable);
        } else if (79 == variableId) {
            this.setHandlers((EditProfileViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Local field 0 is the profile model registered in setUserProfileBinder; no other ids are
     * observed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeUserProfileBinder((UserProfileModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setEditProfileViewModelLayout(@Nullable EditProfileViewModel EditProfileViewModelLayout) {
        this.mEditProfileViewModelLayout = EditProfileViewModelLayout;
    }

    @Nullable
    public EditProfileViewModel getEditProfileViewModelLayout() {
        return this.mEditProfileViewModelLayout;
    }

    public void setUserProfileBinder(@Nullable UserProfileModel UserProfileBinder) {
        // Moves observation from the old model to the new one, so the new model's property changes
        // reach onFieldChange as local field 0.
        this.updateRegistration(0, UserProfileBinder);
        this.mUserProfileBinder = UserProfileBinder;
        synchronized(this) {
            // Bit 1 is in all five masks, so a new model refreshes every field.
            this.mDirtyFlags |= 1L;
        }

        // Tells observers of this binding that variable 72 changed, before scheduling the rebind.
        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Nullable
    public UserProfileModel getUserProfileBinder() {
        return this.mUserProfileBinder;
    }

    public void setHandlers(@Nullable EditProfileViewModel Handlers) {
        this.mHandlers = Handlers;
    }

    @Nullable
    public EditProfileViewModel getHandlers() {
        return this.mHandlers;
    }

    /**
     * Maps a property id to its dirty bit. Id 0 means any property and sets bit 1. For example, 77
     * sets 16, which only the Instagram mask 273 (256+16+1) contains. Unknown ids return false, so
     * no rebind is scheduled.
     */
    private boolean onChangeUserProfileBinder(UserProfileModel UserProfileBinder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 75) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 77) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 78) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else if (fieldId == 67) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else if (fieldId == 63) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags under the lock, so changes that arrive during this pass mark
        // a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserProfileModel userProfileBinder = this.mUserProfileBinder;
        String binderLinkedInUsername = null;
        String binderFacebookUsername = null;
        String binderTwitterUsername = null;
        String binderYouTubeLink = null;
        String binderInstagramUsername = null;
        // 505 is the union of bits 1, 8, 16, 32, 64, 128 and 256, so the getters are called only
        // when some field needs a value.
        if ((505L & dirtyFlags) != 0L) {
            // 289 = 256 + 32 + 1, meaning a full refresh, a new model or a LinkedIn change. With a
            // null model the value stays null and the field is set with null.
            if ((dirtyFlags & 289L) != 0L && userProfileBinder != null) {
                binderLinkedInUsername = userProfileBinder.getLinkedInUsername();
            }

            if ((dirtyFlags & 265L) != 0L && userProfileBinder != null) {
                binderFacebookUsername = userProfileBinder.getFacebookUsername();
            }

            if ((dirtyFlags & 321L) != 0L && userProfileBinder != null) {
                binderTwitterUsername = userProfileBinder.getTwitterUsername();
            }

            if ((dirtyFlags & 385L) != 0L && userProfileBinder != null) {
                binderYouTubeLink = userProfileBinder.getYouTubeLink();
            }

            if ((dirtyFlags & 273L) != 0L && userProfileBinder != null) {
                binderInstagramUsername = userProfileBinder.getInstagramUsername();
            }
        }

        // Writes only the fields whose bits are set. For example, a YouTube change (128) reaches
        // youtubeName alone through mask 385.
        if ((dirtyFlags & 265L) != 0L) {
            TextViewBindingAdapter.setText(this.facebookName, binderFacebookUsername);
        }

        if ((dirtyFlags & 273L) != 0L) {
            TextViewBindingAdapter.setText(this.instaName, binderInstagramUsername);
        }

        if ((dirtyFlags & 289L) != 0L) {
            TextViewBindingAdapter.setText(this.linkedinName, binderLinkedInUsername);
        }

        if ((dirtyFlags & 321L) != 0L) {
            TextViewBindingAdapter.setText(this.twitterName, binderTwitterUsername);
        }

        if ((dirtyFlags & 385L) != 0L) {
            TextViewBindingAdapter.setText(this.youtubeName, binderYouTubeLink);
        }

    }

    @NonNull
    public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMain3Binding)DataBindingUtil.inflate(inflater, R.layout.activity_main3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_main3, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMain3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMain3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag.
        if (!"layout/activity_main3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMain3Binding(bindingComponent, view);
        }
    }
}
