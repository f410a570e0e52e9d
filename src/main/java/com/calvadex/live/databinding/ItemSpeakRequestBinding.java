/*
 * Shows a speak request as a row: the request's name goes into nameTextView, while makeSpeaker and
 * profilePic are exposed as fields with no data bound to them. setRequest, directly or through
 * setVariable with id 27, stores the Request, sets bit 0x1 and asks for a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the instance lock.
 * When either bit was set, it writes the name, or null, into the text view.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvadex.live.R;
import com.calvadex.live.data.models.Request;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemSpeakRequestBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.profilePic, 2);
    // makeSpeaker and profilePic get slots 3 and 2 by ID; mapBindings locates slot 0, the root,
    // and slot 1, nameTextView, from the layout.
    sViewsWithIds.put(com.syretro.android.R.id.make_speaker, 3);
  }
  // views
  @NonNull
  public final TextView makeSpeaker;
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final CircleImageView profilePic;
  // variables
  @Nullable
  private Request mRequest;

  public ItemSpeakRequestBinding(@NonNull DataBindingComponent bindingComponent,
      @ 
    NonNull View root) {
    super(bindingComponent, root, 0
    );
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.makeSpeaker = (TextView) bindings[3]
    ;
    this.mboundView0 = (ConstraintLayout) bindings[0]
    ;
    this.mboundView0.setTag(null);
    this.nameTextView = (TextView) bindings[1]
    ;
    // Only the root and the name view have their tags cleared, because only they take part in
    // binding.
    this.nameTextView.setTag(null);
    this.profilePic = (CircleImageView) bindings[2]
    ;

    setRootTag(root);
    // This replaces the all-ones initial value of mDirtyFlags with 0x2, so the first
    // executeBindings writes the name even before any request is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment discards a pending 0x1, which is harmless because 0x2 by itself already
        // satisfies the 0x3 mask.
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
    // Only id 27 is handled; other ids return false, and a value for 27 that is not a Request
    // throws ClassCastException.
    if (27 == variableId) {
      setRequest((Request) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRequest(@Nullable Request Request) {
    this.mRequest = Request;
    // Only the dirty bits are guarded by the monitor that executeBindings also takes; mRequest is
    // written before, outside it.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Nullable
  public Request getRequest() {
    return mRequest;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing together means a setRequest arriving mid-update sets a new bit and gets
    // its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        Request request = null;
        String requestName = null;
        boolean requestJavaLangObjectNull = false;
        Request requestRequest = mRequest;
        // The null test is taken once, before the mask check. A null request leaves requestName
        // null, so nameTextView receives null; a Request whose getName() returns a string shows
        // that string.
        requestJavaLangObjectNull = (requestRequest) != (null);

    if ((dirtyFlags & 0x3L) != 0) {
      if(requestJavaLangObjectNull) {
        request = requestRequest;
                    if (requestRequest != null) {
              requestName = request.getName();
            }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nameTextView, requestName);
    }
  }
  @NonNull
  public static ItemSpeakRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSpeakRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<ItemSpeakRequestBinding>inflate(inflater, com.syretro.android.R.layout.item_speak_request, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSpeakRequestBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSpeakRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(com.syretro.android.R.layout.item_speak_request, null, false), bindingComponent);
  }
  @NonNull
  public static ItemSpeakRequestBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSpeakRequestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any view whose tag differs from this layout's tag string is rejected with RuntimeException.
    if (!"layout/item_speak_request_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSpeakRequestBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): request
      flag 1 (0x2L): null
    flag mapping end*/
}
