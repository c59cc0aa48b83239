/*
 * Concrete binding for fragment_home. It walks the inflated view tree once, puts each view that
 * has an id into a numbered slot, and hands the slots to FragmentHomeBinding in its field order.
 * The table in the static block fixes which slot each id lands in, and the private constructor
 * reads the slots by those same indexes. A dirty-flag long, guarded by the instance lock, records
 * whether a binding pass is pending: invalidateAll sets it and executeBindings clears it.
 * executeBindings writes nothing to the views, so the vm is only stored.
 */
package com.cyrenex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrenex.app.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps each view id to its slot in the array that mapBindings returns. Slots 1 to 46 are
        // taken here, and slot 0 holds the root. For example, profile_image goes to slot 3, and
        // the constructor passes bindings[3] as profileImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView9, 1);
        sViewsWithIds.put(R.id.imageView15, 2);
        sViewsWithIds.put(com.cyrenex.app.R.id.profile_image, 3);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView6, 4);
        sViewsWithIds.put(com.cyrenex.app.R.id.constraintLayout, 5);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView7, 6);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView8, 7);
        sViewsWithIds.put(com.cyrenex.app.R.id.view3, 8);
        sViewsWithIds.put(com.cyrenex.app.R.id.linearLayout2, 9);
        sViewsWithIds.put(com.cyrenex.app.R.id.button3, 10);
        sViewsWithIds.put(com.cyrenex.app.R.id.imageView19, 11);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView12, 12);
        sViewsWithIds.put(com.cyrenex.app.R.id.button4, 13);
        sViewsWithIds.put(com.cyrenex.app.R.id.imageView20, 14);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView13, 15);
        sViewsWithIds.put(com.cyrenex.app.R.id.button5, 16);
        sViewsWithIds.put(R.id.imageView21, 17);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView14, 18);
        sViewsWithIds.put(com.cyrenex.app.R.id.constraintLayout4, 19);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView9, 20);
        sViewsWithIds.put(com.cyrenex.app.R.id.view4, 21);
        sViewsWithIds.put(com.cyrenex.app.R.id.linearLayout, 22);
        sViewsWithIds.put(com.cyrenex.app.R.id.cv1, 23);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView16, 24);
        sViewsWithIds.put(com.cyrenex.app.R.id.button13, 25);
        sViewsWithIds.put(com.cyrenex.app.R.id.cv2, 26);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView17, 27);
        sViewsWithIds.put(com.cyrenex.app.R.id.button14, 28);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView10, 29);
        sViewsWithIds.put(com.cyrenex.app.R.id.cvr, 30);
        sViewsWithIds.put(com.cyrenex.app.R.id.view5, 31);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView19, 32);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView110, 33);
        sViewsWithIds.put(R.id.rv, 34);
        sViewsWithIds.put(com.cyrenex.app.R.id.cvw, 35);
        sViewsWithIds.put(com.cyrenex.app.R.id.view511, 36);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView191, 37);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView1101, 38);
        sViewsWithIds.put(com.cyrenex.app.R.id.rv1, 39);
        sViewsWithIds.put(com.cyrenex.app.R.id.imageView25, 40);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView23, 41);
        sViewsWithIds.put(com.cyrenex.app.R.id.shadow_view5, 42);
        sViewsWithIds.put(com.cyrenex.app.R.id.cli, 43);
        sViewsWithIds.put(com.cyrenex.app.R.id.imageView37, 44);
        sViewsWithIds.put(com.cyrenex.app.R.id.view51, 45);
        sViewsWithIds.put(com.cyrenex.app.R.id.textView5, 46);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given 47 slots, the 46 ids in sViewsWithIds plus the root at index 0, and
        // returns the filled array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type FragmentHomeBinding declares and passed in that class's
        // parameter order. For example, bindings[25] is button13 and bindings[28] is button14, as
        // the table says. A wrong index hands the wrong view to a field or throws
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[36]
            );
        // The root is kept in its own field because it is not one of the public view fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done. setRootTag then records this binding on
        // the root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field's initial -1, and any other bits, with the single value
                // 0x2; any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // requestRebind asks the base class to schedule a binding pass rather than binding at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until executeBindings resets the flags. There are no
        // included bindings to ask.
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
        // Only variable id 1 is handled, and it goes to setVm through a cast, so an object that is
        // not a HomeViewModel throws ClassCastException. Any other id changes nothing and returns
        // false, so the caller sees it was not accepted.
        if (1 == variableId) {
            setVm((com.cyrenex.app.appActivity.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrenex.app.appActivity.home.HomeViewModel Vm) {
        // Only stores the model for getVm; no flag is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked local fields, no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no expression is evaluated and no view
            // is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
