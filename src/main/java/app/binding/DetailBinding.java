/*
 * Holds the views of a ScrollView-rooted detail layout as final fields, three Groups and fourteen
 * TextViews, handed over once through the constructor, with getRoot returning the ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout fragment_note_detail that DetailFragment passes on.
 */
public final class DetailBinding implements ViewBinding {
   /**
    * A ConstraintLayout Group sets the visibility of the views it references together.
    */
   public final Group group1;
   public final Group group2;
   public final Group group3;
   public final ScrollView rootView;
   public final TextView text1;
   public final TextView text10;
   public final TextView text11;
   public final TextView text12;
   public final TextView text13;
   public final TextView text14;
   public final TextView text2;
   public final TextView text3;
   public final TextView text4;
   public final TextView text5;
   public final TextView text6;
   public final TextView text7;
   public final TextView text8;
   public final TextView text9;

   /**
    * Parameters follow the layout's order, not the field numbering: group1 precedes text1 to
    * text9, group2 precedes text10 and text11, and group3 precedes text12 to text14, so a caller
    * must pass views in that interleaved order.
    */
   public DetailBinding(ScrollView rootView, Group group1, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, Group group2, TextView text10, TextView text11, Group group3, TextView text12, TextView text13, TextView text14) {
      this.rootView = rootView;
      this.group1 = group1;
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.text4 = text4;
      this.text5 = text5;
      this.text6 = text6;
      this.text7 = text7;
      this.text8 = text8;
      this.text9 = text9;
      this.group2 = group2;
      this.text10 = text10;
      this.text11 = text11;
      this.group3 = group3;
      this.text12 = text12;
      this.text13 = text13;
      this.text14 = text14;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
