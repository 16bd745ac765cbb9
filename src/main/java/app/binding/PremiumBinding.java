/*
 * Abstract data binding base for the premium screen. It keeps fifteen views in final fields that
 * only the constructor sets, so a subclass must supply every one of them when it is built. Week,
 * month and year each have a LinearLayoutCompat button, a title text and a price text, and the
 * year also has an extra price view, tvPriceYearPerWeek. Continue, restore, term, close and an
 * image view complete the set.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the premium screen that its subclass passes in.
 */
public abstract class PremiumBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView animationRewardsDialog;

    @NonNull
    public final ConstraintLayout btContinue;

    @NonNull
    public final LinearLayoutCompat btMonth;

    @NonNull
    public final AppCompatTextView btRestore;

    @NonNull
    public final AppCompatTextView btTerm;

    @NonNull
    public final LinearLayoutCompat btWeek;

    @NonNull
    public final LinearLayoutCompat btYear;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvPriceMonth;

    @NonNull
    public final AppCompatTextView tvPriceWeek;

    @NonNull
    public final AppCompatTextView tvPriceYear;

    /**
     * A separate view from tvPriceYear, so the two year price texts can be set independently.
     */
    @NonNull
    public final AppCompatTextView tvPriceYearPerWeek;

    @NonNull
    public final AppCompatTextView tvTitleMonth;

    @NonNull
    public final AppCompatTextView tvTitleWeek;

    @NonNull
    public final AppCompatTextView tvTitleYear;

    /**
     * The 0 tells ViewDataBinding to register no observable field listeners. Arguments are stored
     * one-to-one in parameter order. Many of them share a type, such as the ten AppCompatTextViews
     * and three LinearLayoutCompats, so a subclass that passes views in the wrong order would
     * compile and silently swap them.
     */
    public PremiumBinding(Object _bindingComponent, View _root, AppCompatImageView animationRewardsDialog, ConstraintLayout btContinue, LinearLayoutCompat btMonth, AppCompatTextView btRestore, AppCompatTextView btTerm, LinearLayoutCompat btWeek, LinearLayoutCompat btYear, AppCompatImageView ivClose, AppCompatTextView tvPriceMonth, AppCompatTextView tvPriceWeek, AppCompatTextView tvPriceYear, AppCompatTextView tvPriceYearPerWeek, AppCompatTextView tvTitleMonth, AppCompatTextView tvTitleWeek, AppCompatTextView tvTitleYear) {
        super(_bindingComponent, _root, 0);
        this.animationRewardsDialog = animationRewardsDialog;
        this.btContinue = btContinue;
        this.btMonth = btMonth;
        this.btRestore = btRestore;
        this.btTerm = btTerm;
        this.btWeek = btWeek;
        this.btYear = btYear;
        this.ivClose = ivClose;
        this.tvPriceMonth = tvPriceMonth;
        this.tvPriceWeek = tvPriceWeek;
        this.tvPriceYear = tvPriceYear;
        this.tvPriceYearPerWeek = tvPriceYearPerWeek;
        this.tvTitleMonth = tvTitleMonth;
        this.tvTitleWeek = tvTitleWeek;
        this.tvTitleYear = tvTitleYear;
    }
}
