/*
 * Holds the name-change form's views: a root LinearLayout, the first and last name fields and one
 * button. The constructor stores them unchecked, and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout fragment_change_name; ChangeNameBindingFactory looks them up.
 */
public final class FragmentChangeNameBinding implements ViewBinding {
   public final MaterialButton button;
   public final TextInputEditText changeNameFirstNameEt;
   public final TextInputEditText changeNameLastNameEt;
   public final LinearLayout rootView;

   /**
    * Both name fields are TextInputEditTexts, so passing them swapped compiles and binds each
    * field to the other input.
    */
   public FragmentChangeNameBinding(LinearLayout rootView, MaterialButton button, TextInputEditText changeNameFirstNameEt, TextInputEditText changeNameLastNameEt) {
      this.rootView = rootView;
      this.button = button;
      this.changeNameFirstNameEt = changeNameFirstNameEt;
      this.changeNameLastNameEt = changeNameLastNameEt;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
