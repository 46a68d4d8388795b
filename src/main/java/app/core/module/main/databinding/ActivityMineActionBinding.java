/*
 * Connects the views of the activity_mine_action layout to typed fields so a screen can use them
 * without doing its own lookups. Both inflate overloads build the view tree from the layout and
 * pass its root to bind. bind finds twenty child views by id, one after another, and stops at the
 * first one that is absent by throwing a NullPointerException that names its id. The constructor
 * runs only when every lookup succeeds, so a binding made by bind holds a non-null reference in
 * every field. The object keeps no other state, and each call creates a new one.
 */
package app.core.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.alsarex.cn.brand_union.R;
import com.google.android.material.appbar.AppBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_mine_action: the views its screen looks up.
 */
public final class ActivityMineActionBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to LinearLayout, so the layout's
     * top element must be a LinearLayout. getRoot returns this same object.
     */
    public final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final LinearLayout layoutPersonAttention;
    public final LinearLayout layoutPersonBeAttentioned;
    public final TextView percentAttentionNum;
    public final TextView percentBeAttentionedNum;
    public final TextView personAge;
    public final ImageView personAvatar;
    public final ImageView personBack;
    public final TextView personConstellation;
    public final ImageView personEdit;
    public final TextView personGender;
    public final ImageView personLevel;
    public final TextView personLgbtq;
    public final TextView personName;
    public final TextView personSchool;
    public final ImageView personScrollAvatar;
    public final TextView personScrollTitleName;
    public final MagicIndicator personTab;
    public final ViewPager personViewpager;
    public final ConstraintLayout titleBar;

    public ActivityMineActionBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull LinearLayout layoutPersonAttention, @NonNull LinearLayout layoutPersonBeAttentioned, @NonNull TextView percentAttentionNum, @NonNull TextView percentBeAttentionedNum, @NonNull TextView personAge, @NonNull ImageView personAvatar, @NonNull ImageView personBack, @NonNull TextView personConstellation, @NonNull ImageView personEdit, @NonNull TextView personGender, @NonNull ImageView personLevel, @NonNull TextView personLgbtq, @NonNull TextView personName, @NonNull TextView personSchool, @NonNull ImageView personScrollAvatar, @NonNull TextView personScrollTitleName, @NonNull MagicIndicator personTab, @NonNull ViewPager personViewpager, @NonNull ConstraintLayout titleBar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.layoutPersonAttention = layoutPersonAttention;
        this.layoutPersonBeAttentioned = layoutPersonBeAttentioned;
        this.percentAttentionNum = percentAttentionNum;
        this.percentBeAttentionedNum = percentBeAttentionedNum;
        this.personAge = personAge;
        this.personAvatar = personAvatar;
        this.personBack = personBack;
        this.personConstellation = personConstellation;
        this.personEdit = personEdit;
        this.personGender = personGender;
        this.personLevel = personLevel;
        this.personLgbtq = personLgbtq;
        this.personName = personName;
        this.personSchool = personSchool;
        this.personScrollAvatar = personScrollAvatar;
        this.personScrollTitleName = personScrollTitleName;
        this.personTab = personTab;
        this.personViewpager = personViewpager;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view that was handed to bind. For the inflate overloads, that is the newly
        // inflated layout root.
        return rootView;
    }

    @NonNull
    public static ActivityMineActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root then gets its layout params only
        // from whatever container it is later added to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. A non-null parent is still passed so that the
        // root's layout params are built for that parent's type. Attaching, if requested, is done
        // by hand just below.
        View root = inflater.inflate(R.layout.activity_mine_action, parent, false);
        // When attachToParent is true, parent must be non-null, because parent.addView on null
        // throws NullPointerException. The view is added before bind runs, so if bind then throws,
        // the parent still holds the added view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that is already built, not only one from inflate, as long as rootView
     * is a LinearLayout and contains every id below.
     */
    @NonNull
    public static ActivityMineActionBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was not found.
        int id;
        // Labelled block: every failed check breaks out to the error code after its closing brace,
        // so the throw is written once. The label and the later String share a name, which Java
        // allows because labels have their own namespace.
        missingId:
        {
            // Lookups run in this fixed order, and findViewById searches rootView and its
            // descendants. If several views are missing, the error names whichever comes first
            // here. For example, with both person_age and title_bar absent, the message names
            // person_age.
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.layout_person_attention;
            LinearLayout layoutPersonAttention = rootView.findViewById(id);
            if (layoutPersonAttention == null) {
                break missingId;
            }
            id = R.id.layout_person_be_attentioned;
            LinearLayout layoutPersonBeAttentioned = rootView.findViewById(id);
            if (layoutPersonBeAttentioned == null) {
                break missingId;
            }
            id = R.id.percent_attention_num;
            TextView percentAttentionNum = rootView.findViewById(id);
            if (percentAttentionNum == null) {
                break missingId;
            }
            id = R.id.percent_be_attentioned_num;
            TextView percentBeAttentionedNum = rootView.findViewById(id);
            if (percentBeAttentionedNum == null) {
                break missingId;
            }
            id = R.id.person_age;
            TextView personAge = rootView.findViewById(id);
            if (personAge == null) {
                break missingId;
            }
            id = R.id.person_avatar;
            ImageView personAvatar = rootView.findViewById(id);
            if (personAvatar == null) {
                break missingId;
            }
            id = R.id.person_back;
            ImageView personBack = rootView.findViewById(id);
            if (personBack == null) {
                break missingId;
            }
            id = R.id.person_constellation;
            TextView personConstellation = rootView.findViewById(id);
            if (personConstellation == null) {
                break missingId;
            }
            id = R.id.person_edit;
            ImageView personEdit = rootView.findViewById(id);
            if (personEdit == null) {
                break missingId;
            }
            id = R.id.person_gender;
            TextView personGender = rootView.findViewById(id);
            if (personGender == null) {
                break missingId;
            }
            id = R.id.person_level;
            ImageView personLevel = rootView.findViewById(id);
            if (personLevel == null) {
                break missingId;
            }
            id = R.id.person_lgbtq;
            TextView personLgbtq = rootView.findViewById(id);
            if (personLgbtq == null) {
                break missingId;
            }
            id = R.id.person_name;
            TextView personName = rootView.findViewById(id);
            if (personName == null) {
                break missingId;
            }
            id = R.id.person_school;
            TextView personSchool = rootView.findViewById(id);
            if (personSchool == null) {
                break missingId;
            }
            id = R.id.person_scroll_avatar;
            ImageView personScrollAvatar = rootView.findViewById(id);
            if (personScrollAvatar == null) {
                break missingId;
            }
            id = R.id.person_scroll_title_name;
            TextView personScrollTitleName = rootView.findViewById(id);
            if (personScrollTitleName == null) {
                break missingId;
            }
            id = R.id.person_tab;
            MagicIndicator personTab = rootView.findViewById(id);
            if (personTab == null) {
                break missingId;
            }
            id = R.id.person_viewpager;
            ViewPager personViewpager = rootView.findViewById(id);
            if (personViewpager == null) {
                break missingId;
            }
            id = R.id.title_bar;
            ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // Reached only after all twenty lookups returned non-null. The cast still throws
            // ClassCastException if rootView is not a LinearLayout.
            return new ActivityMineActionBinding((LinearLayout) rootView, appBar, layoutPersonAttention, layoutPersonBeAttentioned, percentAttentionNum, percentBeAttentionedNum, personAge, personAvatar, personBack, personConstellation, personEdit, personGender, personLevel, personLgbtq, personName, personSchool, personScrollAvatar, personScrollTitleName, personTab, personViewpager, titleBar);
        }
        // Turns the int id into its full resource name, in the package:type/entry form, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; this path never returns a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
