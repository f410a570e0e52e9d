/*
 * Connects the edit-profile screen's views to a UserProfileModel and an EditProfileViewModel.
 * Setters and model change events record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the object's lock and copies only the
 * affected model fields into the text fields and social-link rows. In the other direction, text
 * watchers feed typed text back into the model through the InverseBindingListener fields, and
 * three click listeners route taps to the view model together with the current model. Instances
 * come from the static inflate and bind factories, and bind checks the root view's layout tag
 * first.
 */
package com.syretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syretro.android.R;

/**
 * Holds one field per view of the activity_main2 layout. Views in slots 0 to 18 carry bindings and
 * are found by index; views in slots 19 to 38 are looked up by id. Implementing the callback
 * Listener lets each click listener built in the constructor hand its source id back to
 * _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class ActivityMain2Binding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 19 to 38 of the array that mapBindings returns, and the constructor
     * reads each view back from the same slot. For example, R.id.toolbar at 19 becomes toolbar.
     * Slots 0 to 18 are not in this table; they hold the views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.back_button, 20);
        sViewsWithIds.put(R.id.savingProgress, 21);
        sViewsWithIds.put(R.id.changePhoto, 22);
        sViewsWithIds.put(R.id.ovalImageView, 23);
        sViewsWithIds.put(R.id.image_edit, 24);
        sViewsWithIds.put(R.id.inputNameText, 25);
        sViewsWithIds.put(R.id.inputBioText, 26);
        sViewsWithIds.put(R.id.input_phoneno, 27);
        sViewsWithIds.put(R.id.inputLocationText, 28);
        sViewsWithIds.put(R.id.inputEmploymentText, 29);
        sViewsWithIds.put(R.id.educationCredentialText, 30);
        sViewsWithIds.put(R.id.handle_profile, 31);
        sViewsWithIds.put(R.id.add_social, 32);
        sViewsWithIds.put(R.id.delete_facebook, 33);
        sViewsWithIds.put(R.id.delete_instagram, 34);
        sViewsWithIds.put(R.id.delete_linkedin, 35);
        sViewsWithIds.put(R.id.delete_twitter, 36);
        sViewsWithIds.put(R.id.delete_youtube, 37);
        sViewsWithIds.put(R.id.progress_rel, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView addSocial;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.LinearLayout changePhoto;
    @NonNull
    public final android.widget.ImageView deleteFacebook;
    @NonNull
    public final android.widget.ImageView deleteInstagram;
    @NonNull
    public final android.widget.ImageView deleteLinkedin;
    @NonNull
    public final android.widget.ImageView deleteTwitter;
    @NonNull
    public final android.widget.ImageView deleteYoutube;
    @NonNull
    public final android.widget.AutoCompleteTextView educationCredential;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout educationCredentialText;
    @NonNull
    public final android.widget.RelativeLayout handleProfile;
    @NonNull
    public final android.widget.ImageView imageEdit;
    @NonNull
    public final android.widget.EditText inputBio;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputBioText;
    @NonNull
    public final android.widget.AutoCompleteTextView inputEmployment;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputEmploymentText;
    @NonNull
    public final android.widget.AutoCompleteTextView inputLocation;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLocationText;
    @NonNull
    public final android.widget.EditText inputName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputNameText;
    @NonNull
    public final android.widget.EditText inputPhoneno;
    /**
     * mboundView8 to mboundView17 pair a row container with its text view: 8/9 facebook, 10/11
     * instagram, 12/13 linkedIn, 14/15 twitter, 16/17 youTube link. executeBindings sets each
     * row's visibility and its text from the same model field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * mboundView2 and mboundView3 show the model's stringGender and stringAge and open the gender
     * and age dialogs when tapped.
     */
    @NonNull
    private final android.widget.AutoCompleteTextView mboundView2;
    @NonNull
    private final android.widget.AutoCompleteTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ovalImageView;
    @NonNull
    public final android.widget.RelativeLayout progressRel;
    @NonNull
    public final android.widget.Button saveDetails;
    @NonNull
    public final android.widget.ProgressBar savingProgress;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.syretro.android.viewmodel.EditProfileViewModel mEditProfileViewModelLayout;
    @Nullable
    private com.syretro.android.viewmodel.EditProfileViewModel mHandlers;
    /**
     * The observed model, registered in slot 0 by setUserProfileBinder. The inverse listeners
     * write into it, executeBindings reads from it, and the click callbacks pass it to the
     * handlers. While it is null, nothing is shown and typed text is not stored.
     */
    @Nullable
    private com.syretro.android.model.UserProfileModel mUserProfileBinder;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback9 is
     * id 1 (gender dialog, on mboundView2), mCallback10 is id 2 (age dialog, on mboundView3), and
     * mCallback11 is id 3 (updateProfile, on saveDetails).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Runs when the text watcher attached in executeBindings sees educationCredential change. It
     * copies the view's current text into the model's education field, so the model holds user
     * input without a separate save step. If no model is bound, the typed text is dropped.
     */
    private InverseBindingListener educationCredentialandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfileBinder.education
            //         is userProfileBinder.setEducation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(educationCredential);
            // localize variables for thread safety
            // userProfileBinder
            com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;
            // userProfileBinder != null
            boolean userProfileBinderJavaLangObjectNull = false;

            userProfileBinderJavaLangObjectNull = (userProfileBinder) != (null);
            if (userProfileBinderJavaLangObjectNull) {

                // If setEducation raises a property change, onChangeUserProfileBinder sets bit
                // 0x80, and the next pass writes the same text back through
                // TextViewBindingAdapter.setText. That method leaves the view alone when the text
                // already matches, so the round trip does not loop.
                userProfileBinder.setEducation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip as the education listener, for inputBio and the model's bio field (dirty bit
     * 0x10).
     */
    private InverseBindingListener inputBioandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfileBinder.bio
            //         is userProfileBinder.setBio((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputBio);
            // localize variables for thread safety
            // userProfileBinder
            com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;
            // userProfileBinder != null
            boolean userProfileBinderJavaLangObjectNull = false;

            userProfileBinderJavaLangObjectNull = (userProfileBinder) != (null);
            if (userProfileBinderJavaLangObjectNull) {

                userProfileBinder.setBio(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for inputEmployment and the model's employment field (dirty bit 0x40).
     */
    private InverseBindingListener inputEmploymentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfileBinder.employment
            //         is userProfileBinder.setEmployment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEmployment);
            // localize variables for thread safety
            // userProfileBinder
            com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;
            // userProfileBinder != null
            boolean userProfileBinderJavaLangObjectNull = false;

            userProfileBinderJavaLangObjectNull = (userProfileBinder) != (null);
            if (userProfileBinderJavaLangObjectNull) {

                userProfileBinder.setEmployment(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes inputLocation's text into the model's school field. executeBindings reads the same
     * field to fill inputLocation, so both directions use one property (dirty bit 0x20).
     */
    private InverseBindingListener inputLocationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfileBinder.school
            //         is userProfileBinder.setSchool((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputLocation);
            // localize variables for thread safety
            // userProfileBinder != null
            boolean userProfileBinderJavaLangObjectNull = false;
            // userProfileBinder
            com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;

            userProfileBinderJavaLangObjectNull = (userProfileBinder) != (null);
            if (userProfileBinderJavaLangObjectNull) {

                userProfileBinder.setSchool(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for inputName and the model's name field (dirty bit 0x8).
     */
    private InverseBindingListener inputNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfileBinder.name
            //         is userProfileBinder.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputName);
            // localize variables for thread safety
            // userProfileBinder
            com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;
            // userProfileBinder != null
            boolean userProfileBinderJavaLangObjectNull = false;

            userProfileBinderJavaLangObjectNull = (userProfileBinder) != (null);
            if (userProfileBinderJavaLangObjectNull) {

                userProfileBinder.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /* dirty flags
        0x1L: userProfileBinder
        0x4L: handlers
        0x8L: userProfileBinder.name
        0x10L: userProfileBinder.bio
        0x20L: userProfileBinder.school
        0x40L: userProfileBinder.employment
        0x80L: userProfileBinder.education
        0x100L: userProfileBinder.facebookUsername
        0x200L: userProfileBinder.instagramUsername
        0x400L: userProfileBinder.linkedInUsername
        0x800L: userProfileBinder.twitterUsername
        0x1000L: userProfileBinder.youTubeLink
        0x2000L: everything (invalidateAll)
        0x4000L / 0x8000L: twitterUsername empty / not empty
        0x10000L / 0x20000L: linkedInUsername empty / not empty
        0x40000L / 0x80000L: instagramUsername empty / not empty
        0x100000L / 0x200000L: youTubeLink empty / not empty
        0x400000L / 0x800000L: facebookUsername empty / not empty
    */
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding around an already inflated root. It resolves all 39 view slots, keeps the
     * references, tags the root and creates the click listeners. It then calls invalidateAll so
     * the first executeBindings pass sets every text, visibility and listener. mDirtyFlags starts
     * at -1 with all bits set, so hasPendingBindings reports true even before invalidateAll
     * replaces it with 0x2000.
     */
    public ActivityMain2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-object slot. setUserProfileBinder registers the
        // model in slot 0, and onFieldChange handles only that slot.
        super(bindingComponent, root, 1);
        // 39 is the slot count: indices 0 to 18 for views that carry bindings, and 19 to 38 from
        // sViewsWithIds. Each cast below must match the view type at that index in the layout, or
        // it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.addSocial = (android.widget.TextView) bindings[32];
        this.backButton = (android.widget.ImageView) bindings[20];
        this.changePhoto = (android.widget.LinearLayout) bindings[22];
        this.deleteFacebook = (android.widget.ImageView) bindings[33];
        this.deleteInstagram = (android.widget.ImageView) bindings[34];
        this.deleteLinkedin = (android.widget.ImageView) bindings[35];
        this.deleteTwitter = (android.widget.ImageView) bindings[36];
        this.deleteYoutube = (android.widget.ImageView) bindings[37];
        this.educationCredential = (android.widget.AutoCompleteTextView) bindings[7];
        // Views in slots 0 to 18 get setTag(null) once resolved. Id-only views, such as
        // educationCredentialText on the next line, keep whatever tag they had.
        this.educationCredential.setTag(null);
        this.educationCredentialText = (com.google.android.material.textfield.TextInputLayout) bindings[30];
        this.handleProfile = (android.widget.RelativeLayout) bindings[31];
        this.imageEdit = (android.widget.ImageView) bindings[24];
        this.inputBio = (android.widget.EditText) bindings[4];
        this.inputBio.setTag(null);
        this.inputBioText = (com.google.android.material.textfield.TextInputLayout) bindings[26];
        this.inputEmployment = (android.widget.AutoCompleteTextView) bindings[6];
        this.inputEmployment.setTag(null);
        this.inputEmploymentText = (com.google.android.material.textfield.TextInputLayout) bindings[29];
        this.inputLocation = (android.widget.AutoCompleteTextView) bindings[5];
        this.inputLocation.setTag(null);
        this.inputLocationText = (com.google.android.material.textfield.TextInputLayout) bindings[28];
        this.inputName = (android.widget.EditText) bindings[1];
        this.inputName.setTag(null);
        this.inputNameText = (com.google.android.material.textfield.TextInputLayout) bindings[25];
        this.inputPhoneno = (android.widget.EditText) bindings[27];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.AutoCompleteTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.AutoCompleteTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ovalImageView = (de.hdodenhof.circleimageview.CircleImageView) bindings[23];
        this.progressRel = (android.widget.RelativeLayout) bindings[38];
        this.saveDetails = (android.widget.Button) bindings[18];
        this.saveDetails.setTag(null);
        this.savingProgress = (android.widget.ProgressBar) bindings[21];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[19];
        // Marks the root view so DataBindingUtil can find this binding from the view later.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Queues the first full pass. The listener fields above are already assigned by now, and
        // that pass is the one that attaches them to their views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2000 rather than ORing into them. Every read and apply mask in
     * executeBindings includes 0x2000, so this one bit reruns every branch, including the one-time
     * listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings, which clears them all at
     * once.
     */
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
     * Routes a variable by its numeric id to the matching setter. Ids 71 and 79 both take an
     * EditProfileViewModel, and a wrong object type throws ClassCastException. Any other id
     * returns false, which tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setEditProfileViewModelLayout((com.syretro.android.viewmodel.EditProfileViewModel) variable);
        }
        else if (72 == variableId) {
            setUserProfileBinder((com.syretro.android.model.UserProfileModel) variable);
        }
        else if (79 == variableId) {
            setHandlers((com.syretro.android.viewmodel.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditProfileViewModelLayout(@Nullable com.syretro.android.viewmodel.EditProfileViewModel EditProfileViewModelLayout) {
        this.mEditProfileViewModelLayout = EditProfileViewModelLayout;
    }
    @Nullable
    public com.syretro.android.viewmodel.EditProfileViewModel getEditProfileViewModelLayout() {
        return mEditProfileViewModelLayout;
    }
    /**
     * Swaps the observed model. updateRegistration(0, ...) moves the change listener from the old
     * model to the new one, so later property changes arrive through onFieldChange. Bit 0x1 is in
     * every read mask, so the next pass re-reads every model field. For example, a null model
     * leaves all strings null, which clears the text fields and hides all five social rows.
     */
    public void setUserProfileBinder(@Nullable com.syretro.android.model.UserProfileModel UserProfileBinder) {
        updateRegistration(0, UserProfileBinder);
        this.mUserProfileBinder = UserProfileBinder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 72 changed, then schedules the
        // rebind.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Nullable
    public com.syretro.android.model.UserProfileModel getUserProfileBinder() {
        return mUserProfileBinder;
    }
    /**
     * Sets bit 0x4, which no read or apply mask in executeBindings includes, so no view changes.
     * The click callbacks read mHandlers when a view is tapped, so new handlers take effect on the
     * next click.
     */
    public void setHandlers(@Nullable com.syretro.android.viewmodel.EditProfileViewModel Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public com.syretro.android.viewmodel.EditProfileViewModel getHandlers() {
        return mHandlers;
    }

    /**
     * Only slot 0, the user profile model, is observed; any other slot returns false. A true
     * result tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfileBinder((com.syretro.android.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model into one dirty bit. Id 0 means the whole object changed
     * and sets 0x1, which every read mask includes. A single field such as twitterUsername (id 67)
     * sets only 0x800, so the next pass touches only the twitter row. Ids not listed here return
     * false and cause no rebind.
     */
    private boolean onChangeUserProfileBinder(com.syretro.android.model.UserProfileModel UserProfileBinder, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // bio
        if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // school
        if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // employment
        if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // education
        if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // facebookUsername
        if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // instagramUsername
        if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // linkedInUsername
        if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // twitterUsername
        if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // youTubeLink
        if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads each model value whose bits are set into locals; then it
     * applies those locals to the views under the same masks, so a view is touched only when its
     * source changed. Each mask is the field's own bit plus 0x1 (whole model) and 0x2000
     * (everything). For example, 0x2041 = 0x2000 | 0x40 (employment) | 0x1.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. Bits set by another thread after this
        // point wait for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userProfileBinderEducation = null;
        java.lang.String userProfileBinderBio = null;
        java.lang.String userProfileBinderEmployment = null;
        java.lang.String userProfileBinderInstagramUsername = null;
        java.lang.String userProfileBinderSchool = null;
        java.lang.String userProfileBinderName = null;
        java.lang.String userProfileBinderLinkedInUsername = null;
        java.lang.String userProfileBinderTwitterUsername = null;
        java.lang.String userProfileBinderYouTubeLink = null;
        // Read once so that every value in this pass comes from the same model, even if
        // setUserProfileBinder runs meanwhile. When it is null, every string stays null and every
        // visibility computed below comes out GONE.
        com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;
        java.lang.String userProfileBinderStringGender = null;
        java.lang.String userProfileBinderStringAge = null;
        java.lang.String userProfileBinderFacebookUsername = null;
        int userProfileInstagramUsernameBoolViewVISIBLEViewGONE = 0;
        int userProfileLinkedInUsernameBoolViewVISIBLEViewGONE = 0;
        int userProfileYouTubeLinkBoolViewVISIBLEViewGONE = 0;
        int userProfileTwitterUsernameBoolViewVISIBLEViewGONE = 0;
        int userProfileFacebookUsernameBoolViewVISIBLEViewGONE = 0;
        com.syretro.android.viewmodel.EditProfileViewModel handlers = mHandlers;

        // 0x3ff9 covers every model and full-refresh bit (0x1 and 0x8 through 0x2000) and leaves
        // out only 0x4 for handlers, so a handlers-only change skips all model reads.
        if ((dirtyFlags & 0x3ff9L) != 0) {


            if ((dirtyFlags & 0x2041L) != 0) {

                    if (userProfileBinder != null) {
                        // read userProfileBinder.employment
                        userProfileBinderEmployment = userProfileBinder.getEmployment();
                    }
            }
            // A null or empty linkedInUsername counts as absent. For example, null gives length 0
            // and the row becomes GONE, while "abc" gives 3 > 0 and the row becomes VISIBLE.
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (userProfileBinder != null) {
                        // read userProfileBinder.linkedInUsername
                        userProfileBinderLinkedInUsername = userProfileBinder.getLinkedInUsername();
                    }


                // read userProfileBinder.linkedInUsername is not empty (null counts as empty)
                boolean userProfileLinkedInUsernameNotEmpty = ((userProfileBinderLinkedInUsername != null) ? userProfileBinderLinkedInUsername.length() : 0) > 0;
                if((dirtyFlags & 0x2401L) != 0) {
                    if(userProfileLinkedInUsernameNotEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // shown only when there is a linkedInUsername
                    userProfileLinkedInUsernameBoolViewVISIBLEViewGONE = ((userProfileLinkedInUsernameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // stringAge and stringGender have no bit of their own. They are read only on a
            // whole-model (0x1) or full (0x2000) refresh, so a change to either alone is not shown
            // until one of those happens.
            if ((dirtyFlags & 0x2001L) != 0) {

                    if (userProfileBinder != null) {
                        // read userProfileBinder.stringAge
                        userProfileBinderStringAge = userProfileBinder.getStringAge();
                        // read userProfileBinder.stringGender
                        userProfileBinderStringGender = userProfileBinder.getStringGender();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (userProfileBinder != null) {
                        // read userProfileBinder.school
                        userProfileBinderSchool = userProfileBinder.getSchool();
                    }
            }
            // The same null-or-empty test decides whether the facebook row is visible. Its text
            // view receives the raw value, null included.
            if ((dirtyFlags & 0x2101L) != 0) {

                    if (userProfileBinder != null) {
                        // read userProfileBinder.facebookUsername
                        userProfileBinderFacebookUsername = userProfileBinder.getFacebookUsername();
                    }


                // read userProfileBinder.facebookUsername is not empty (null counts as empty)
                boolean userProfileFacebookUsernameNotEmpty = ((userProfileBinderFacebookUsername != null) ? userProfileBinderFacebookUsername.length() : 0) > 0;
                if((dirtyFlags & 0x2101L) != 0) {
                    if(userProfileFacebookUsernameNotEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // shown only when there is a facebookUsername
                    userProfileFacebookUsernameBoolViewVISIBLEViewGONE = ((userProfileFacebookUsernameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: only twitterUsername changed, so dirtyFlags is 0x800. 0x800 & 0x2801 is
            // nonzero, so this block reads the value. Blocks such as 0x2041 give 0 and leave their
            // locals null, which is harmless because the apply phase uses the same masks and skips
            // those views.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (userProfileBinder != null) {
                        // read userProfileBinder.twitterUsername
                        userProfileBinderTwitterUsername = userProfileBinder.getTwitterUsername();
                    }


                // read userProfileBinder.twitterUsername is not empty (null counts as empty)
                boolean userProfileTwitterUsernameNotEmpty = ((userProfileBinderTwitterUsername != null) ? userProfileBinderTwitterUsername.length() : 0) > 0;
                if((dirtyFlags & 0x2801L) != 0) {
                    if(userProfileTwitterUsernameNotEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // shown only when there is a twitterUsername
                    userProfileTwitterUsernameBoolViewVISIBLEViewGONE = ((userProfileTwitterUsernameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    if (userProfileBinder != null) {
                        // read userProfileBinder.bio
                        userProfileBinderBio = userProfileBinder.getBio();
                    }
            }
            if ((dirtyFlags & 0x2009L) != 0) {

                    if (userProfileBinder != null) {
                        // read userProfileBinder.name
                        userProfileBinderName = userProfileBinder.getName();
                    }
            }
            // 0x3001 is 0x2000 | 0x1000 (youTubeLink) | 0x1; the visibility rule is the same as
            // for the other social fields.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (userProfileBinder != null) {
                        // read userProfileBinder.youTubeLink
                        userProfileBinderYouTubeLink = userProfileBinder.getYouTubeLink();
                    }


                // read userProfileBinder.youTubeLink is not empty (null counts as empty)
                boolean userProfileYouTubeLinkNotEmpty = ((userProfileBinderYouTubeLink != null) ? userProfileBinderYouTubeLink.length() : 0) > 0;
                if((dirtyFlags & 0x3001L) != 0) {
                    if(userProfileYouTubeLinkNotEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // shown only when there is a youTubeLink
                    userProfileYouTubeLinkBoolViewVISIBLEViewGONE = ((userProfileYouTubeLinkNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2081L) != 0) {

                    if (userProfileBinder != null) {
                        // read userProfileBinder.education
                        userProfileBinderEducation = userProfileBinder.getEducation();
                    }
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (userProfileBinder != null) {
                        // read userProfileBinder.instagramUsername
                        userProfileBinderInstagramUsername = userProfileBinder.getInstagramUsername();
                    }


                // read userProfileBinder.instagramUsername is not empty (null counts as empty)
                boolean userProfileInstagramUsernameNotEmpty = ((userProfileBinderInstagramUsername != null) ? userProfileBinderInstagramUsername.length() : 0) > 0;
                if((dirtyFlags & 0x2201L) != 0) {
                    if(userProfileInstagramUsernameNotEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // shown only when there is an instagramUsername
                    userProfileInstagramUsernameBoolViewVISIBLEViewGONE = ((userProfileInstagramUsernameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase. Each mask matches its read block above, so a local left null because its
        // block was skipped is never written to a view.
        if ((dirtyFlags & 0x2081L) != 0) {

            TextViewBindingAdapter.setText(this.educationCredential, userProfileBinderEducation);
        }
        // Text watchers and click listeners are attached only on a full refresh (0x2000), which
        // the constructor's invalidateAll guarantees for the first pass. Model or handler changes
        // never re-attach them.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Each watcher calls its InverseBindingListener after the text changes, feeding user
            // input back into the model; the before, on and after callbacks are left null.
            TextViewBindingAdapter.setTextWatcher(this.educationCredential, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, educationCredentialandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputBio, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputBioandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputEmployment, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputEmploymentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputLocation, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputLocationandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
            // The gender and age fields open dialogs on tap instead of taking typed input. No
            // watcher is attached to mboundView2 or mboundView3, so their text flows only from the
            // model to the view.
            this.mboundView2.setOnClickListener(mCallback9);
            this.mboundView3.setOnClickListener(mCallback10);
            this.saveDetails.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            TextViewBindingAdapter.setText(this.inputBio, userProfileBinderBio);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            TextViewBindingAdapter.setText(this.inputEmployment, userProfileBinderEmployment);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            // inputLocation shows the model's school value, the same field its inverse listener
            // writes back.
            TextViewBindingAdapter.setText(this.inputLocation, userProfileBinderSchool);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            TextViewBindingAdapter.setText(this.inputName, userProfileBinderName);
        }
        // Each social row's container gets its visibility, and its text view gets the username, in
        // the same step. A hidden row's text is therefore refreshed too.
        if ((dirtyFlags & 0x2201L) != 0) {

            this.mboundView10.setVisibility(userProfileInstagramUsernameBoolViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView11, userProfileBinderInstagramUsername);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            this.mboundView12.setVisibility(userProfileLinkedInUsernameBoolViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView13, userProfileBinderLinkedInUsername);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            this.mboundView14.setVisibility(userProfileTwitterUsernameBoolViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView15, userProfileBinderTwitterUsername);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.mboundView16.setVisibility(userProfileYouTubeLinkBoolViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView17, userProfileBinderYouTubeLink);
        }
        // Gender and age text refresh together under 0x2001, the only bits that read them.
        if ((dirtyFlags & 0x2001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, userProfileBinderStringGender);
            TextViewBindingAdapter.setText(this.mboundView3, userProfileBinderStringAge);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            this.mboundView8.setVisibility(userProfileFacebookUsernameBoolViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView9, userProfileBinderFacebookUsername);
        }
    }
    /**
     * Runs when a listener made in the constructor fires. The source id picks the action, and the
     * tapped view is passed along with the current model. If no handlers are set, the tap does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handlers
                com.syretro.android.viewmodel.EditProfileViewModel handlers = mHandlers;
                // userProfileBinder
                com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;

                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {

                    handlers.openGenderDialog(callbackArg_0, userProfileBinder);
                }
                break;
            }
            case 2: {
                // handlers
                com.syretro.android.viewmodel.EditProfileViewModel handlers = mHandlers;
                // userProfileBinder
                com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;

                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {

                    handlers.openAgeDialog(callbackArg_0, userProfileBinder);
                }
                break;
            }
            // The save button passes the model to updateProfile, including whatever text the
            // inverse listeners have written into it.
            case 3: {
                // handlers
                com.syretro.android.viewmodel.EditProfileViewModel handlers = mHandlers;
                // userProfileBinder
                com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;

                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {

                    handlers.updateProfile(callbackArg_0, userProfileBinder);
                }
                break;
            }
        }
    }

    /**
     * Inflates activity_main2 through DataBindingUtil with the default component; attachToRoot
     * decides whether the new view is added to root.
     */
    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for the layout, and this cast assumes
        // activity_main2 maps to this class.
        return (ActivityMain2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_main2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the root's layout tag is checked
     * before the binding is built.
     */
    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMain2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root whose tag equals the layout marker string. Any other view, including one
     * with a null tag, throws a RuntimeException that names the tag it found.
     */
    @NonNull
    public static ActivityMain2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_main2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding over the view rather than returning one already attached
        // to it.
        return new ActivityMain2Binding(bindingComponent, view);
    }
}
