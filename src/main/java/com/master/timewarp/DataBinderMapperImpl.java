/*
 * Resolves data binding objects for the app's 83 layouts. getDataBinder turns an R.layout id into
 * a local number from 1 to 83 through INTERNAL_LAYOUT_ID_LOOKUP, checks that the inflated root
 * view carries the exact tag string for that layout, and constructs the matching binding class.
 * getLayoutId runs the other way, from tag string to R.layout id, through InnerLayoutIdLookup. The
 * three tables are static and filled once in static initializers, and the shown code only reads
 * them afterwards. Only the three widget layouts are also served by the View-array overload;
 * convertBrIdToString answers from a one-entry table.
 */
package com.master.timewarp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AdCloseBinding;
import app.binding.BannerAdBinding;
import app.binding.BannerPagerBinding;
import app.binding.DialogDeleteBinding;
import app.binding.DiscardDialogBinding;
import app.binding.DiscardDialogBinding2;
import app.binding.DiscardDialogBinding3;
import app.binding.DiscardDialogBinding4;
import app.binding.DummyBinding;
import app.binding.ExitDialogBinding;
import app.binding.FeedbackDialogBinding;
import app.binding.FilterBannerBinding;
import app.binding.FilterPanelBinding;
import app.binding.FragmentContainerBinding;
import app.binding.FragmentRequestPermissionBinding;
import app.binding.ArrowHandBindingImpl;
import app.binding.TutorialBindingImpl;
import app.binding.PreviewImageBinding2;
import app.binding.VideoResultBinding;
import app.binding.FrameLayoutBinding;
import app.binding.GalleryEmptyBinding;
import app.binding.GalleryMenuBinding;
import app.binding.HomeBinding;
import app.binding.HomeScreenBinding;
import app.binding.ItemLanguageBinding;
import app.binding.ItemMediaBinding;
import app.binding.LanguageListBinding;
import app.binding.LanguageSelectBinding;
import app.binding.AdContainerBinding;
import app.binding.FilterItemBinding2;
import app.binding.SingleButtonBinding;
import app.binding.FilterItemBindingImpl;
import app.binding.BannerCardBinding;
import app.binding.FilterItemBinding4;
import app.binding.CountryItemBinding;
import app.binding.RecyclerBindingImpl;
import app.binding.MonthBindingImpl;
import app.binding.TrackItemBindingImpl;
import app.binding.ThumbCardBinding2;
import app.binding.BucketListBinding;
import app.binding.RecordingScreenBindingImpl;
import app.binding.PreviewFilterBinding;
import app.binding.LayoutOverlay4DoBinding;
import app.binding.FilterItemBinding;
import app.binding.EmojiGridBinding;
import app.binding.FireworksBinding;
import app.binding.EmojiItemBindingImpl;
import app.binding.SingleImageBinding;
import app.binding.FutureMessageDialogBinding;
import app.binding.FutureScanBinding;
import app.binding.ContentBindingImpl;
import app.binding.ThumbImageBinding;
import app.binding.CaptureGridBinding;
import app.binding.ListWithEmptyBinding;
import app.binding.LottieTextBinding;
import app.binding.NativeAdsViewHolderBinding;
import app.binding.NoConnectionBinding;
import app.binding.OverlayBinding;
import app.binding.PlayerItemBinding;
import app.binding.PremiumDialogBinding;
import app.binding.PriceOptionsBinding;
import app.binding.ProgressBinding;
import app.binding.ProgressBindingImpl;
import app.binding.PushPromptDialogBinding;
import app.binding.ScanHomeBinding;
import app.binding.ScanPopupBinding;
import app.binding.SettingsBinding;
import app.binding.SoundListBinding;
import app.binding.SoundListBinding2;
import app.binding.SubscriptionBindingImpl;
import app.binding.TrendingBindingImpl;
import app.binding.TutorialBinding;
import app.binding.TutorialBinding2;
import app.binding.TutorialStepBinding;
import app.binding.TwoImageBinding;
import app.binding.UpdateDialogBindingImpl;
import app.binding.UpdateDialogBindingImpl2;
import app.binding.UpgradeDialogBinding;
import app.binding.UpgradeDialogBindingImpl;
import app.binding.VideoPlayerBinding;
import app.binding.VideoScreenBindingImpl;
import app.binding.VideoShareScreenBinding;
import app.binding.ViewPagerAdsBinding;

import com.mycartooncharacter.princess.prince.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and the four lookup overrides read only static tables, so separate
 * instances behave the same and share one set of data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 83 without gaps, one per layout, with the activity_ layouts taking
   * 1 to 9. Zero is left unused because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as a layout it does not know. A new constant has to be above zero and
   * distinct, since a duplicate value would not compile as a second switch label.
   */
  private static final int LAYOUT_ACTIVITYCAMERAGPU = 1;

  private static final int LAYOUT_ACTIVITYDUMMYFEATURE = 2;

  private static final int LAYOUT_ACTIVITYGALLERYDETAIL = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYONBOARDING = 5;

  private static final int LAYOUT_ACTIVITYPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYPREVIEWTRENDING = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  /**
   * The norequied and requied spellings stay exactly as they stand, because the tag literals and
   * R.layout fields below must match them character for character.
   */
  private static final int LAYOUT_BOTTOMDIALOGUPDATENORQUIED = 10;

  private static final int LAYOUT_BOTTOMDIALOGUPDATEREQUIED = 11;

  /**
   * Values 12 to 23 are the dialog_ layouts, listed in the same order as the put calls and switch
   * cases below.
   */
  private static final int LAYOUT_DIALOGCHOOSEFILTER = 12;

  private static final int LAYOUT_DIALOGDELETE = 13;

  private static final int LAYOUT_DIALOGDISCARD = 14;

  private static final int LAYOUT_DIALOGEXITAPP = 15;

  private static final int LAYOUT_DIALOGFAILURE = 16;

  private static final int LAYOUT_DIALOGFREETOUSESOUND = 17;

  private static final int LAYOUT_DIALOGLANGUAGE = 18;

  private static final int LAYOUT_DIALOGPLEASEWATCHADSTOUSESOUND = 19;

  private static final int LAYOUT_DIALOGPUSHTOCAMERAFROMTRENDING = 20;

  private static final int LAYOUT_DIALOGREMOVEWATERMARK = 21;

  private static final int LAYOUT_DIALOGSHOWPERMISSIONRATIONALE = 22;

  private static final int LAYOUT_DIALOGTRENDINGREFERFROMCAMERA = 23;

  /**
   * Values 24 to 54 are the fragment_ layouts.
   */
  private static final int LAYOUT_FRAGMENTBLANK = 24;

  private static final int LAYOUT_FRAGMENTCAMERACONTROL = 25;

  private static final int LAYOUT_FRAGMENTCHOOSEFILTER = 26;

  private static final int LAYOUT_FRAGMENTCHOOSELANGUAGE = 27;

  private static final int LAYOUT_FRAGMENTCHOOSESOUND = 28;

  private static final int LAYOUT_FRAGMENTGALLERYDETAIL = 29;

  private static final int LAYOUT_FRAGMENTGALLERYMEDIA = 30;

  private static final int LAYOUT_FRAGMENTHOME = 31;

  private static final int LAYOUT_FRAGMENTLISTSOUND = 32;

  private static final int LAYOUT_FRAGMENTNATIVEFULLSCREEN = 33;

  private static final int LAYOUT_FRAGMENTNOCONNECTION = 34;

  private static final int LAYOUT_FRAGMENTNOTIUSERWHENGETFREESCANFROMFCM = 35;

  private static final int LAYOUT_FRAGMENTONGETFREESCAN = 36;

  private static final int LAYOUT_FRAGMENTOUTOFFREESCAN = 37;

  private static final int LAYOUT_FRAGMENTPREMIUM = 38;

  private static final int LAYOUT_FRAGMENTPREVIEWTRENDING = 39;

  private static final int LAYOUT_FRAGMENTRATE = 40;

  private static final int LAYOUT_FRAGMENTREQUESTPERMISSION = 41;

  private static final int LAYOUT_FRAGMENTRESULT = 42;

  private static final int LAYOUT_FRAGMENTSCANTUTORIAL = 43;

  private static final int LAYOUT_FRAGMENTSCANTUTORIALDETAIL = 44;

  private static final int LAYOUT_FRAGMENTSETTING = 45;

  private static final int LAYOUT_FRAGMENTSHARE = 46;

  private static final int LAYOUT_FRAGMENTTESTOVERLAY = 47;

  private static final int LAYOUT_FRAGMENTTOPTRENDING = 48;

  private static final int LAYOUT_FRAGMENTTOPTRENDINGCONTAINER = 49;

  private static final int LAYOUT_FRAGMENTTRENDING = 50;

  private static final int LAYOUT_FRAGMENTTRENDINGTUTORIAL = 51;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 52;

  private static final int LAYOUT_FRAGMENTTUTORIALDETAIL = 53;

  private static final int LAYOUT_FRAGMENTVIDEOCREATING = 54;

  /**
   * 55 and 56 are the two item_ layouts; layout_item_language at 63 is a different resource with
   * its own constant.
   */
  private static final int LAYOUT_ITEMLANGUAGE = 55;

  private static final int LAYOUT_ITEMMEDIA = 56;

  /**
   * Values 57 to 79 are the layout_ prefixed resources: item layouts up to 67 and overlays from
   * 68.
   */
  private static final int LAYOUT_LAYOUTEMOJIFILTER = 57;

  private static final int LAYOUT_LAYOUTITEMFILTERCHOOSER = 58;

  private static final int LAYOUT_LAYOUTITEMFILTERSELECTOR = 59;

  private static final int LAYOUT_LAYOUTITEMGALLERY = 60;

  private static final int LAYOUT_LAYOUTITEMHOMETRENDINGBANNER = 61;

  private static final int LAYOUT_LAYOUTITEMHOTFILTER = 62;

  private static final int LAYOUT_LAYOUTITEMLANGUAGE = 63;

  private static final int LAYOUT_LAYOUTITEMLIST = 64;

  private static final int LAYOUT_LAYOUTITEMMONTHLYVIEW = 65;

  private static final int LAYOUT_LAYOUTITEMSOUND = 66;

  private static final int LAYOUT_LAYOUTITEMTRENDINGREFERFROMCAMERA = 67;

  private static final int LAYOUT_LAYOUTOVERLAY4DO = 68;

  private static final int LAYOUT_LAYOUTOVERLAYBUCKETLIST = 69;

  private static final int LAYOUT_LAYOUTOVERLAYCATOON = 70;

  private static final int LAYOUT_LAYOUTOVERLAYCIRCLEEMOJI = 71;

  private static final int LAYOUT_LAYOUTOVERLAYDISCO = 72;

  private static final int LAYOUT_LAYOUTOVERLAYEMOJITALK = 73;

  private static final int LAYOUT_LAYOUTOVERLAYEND2023 = 74;

  private static final int LAYOUT_LAYOUTOVERLAYMESSAGE = 75;

  private static final int LAYOUT_LAYOUTOVERLAYMONTHLY = 76;

  private static final int LAYOUT_LAYOUTOVERLAYTWIN = 77;

  private static final int LAYOUT_LAYOUTPREMIUMSLIDERBACKGROUND = 78;

  private static final int LAYOUT_LAYOUTPREVIEWEMOJIAFTERFILTER = 79;

  /**
   * 80 is the single layout here whose name starts with native_.
   */
  private static final int LAYOUT_NATIVEADSVIEWHOLDER = 80;

  /**
   * 81 to 83 are the widget layouts. They are the only ones whose bindings are built from a View
   * array and the only ones the array overload of getDataBinder recognizes.
   */
  private static final int LAYOUT_WIDGETBUTTONRECORD = 81;

  private static final int LAYOUT_WIDGETSPINVIEW = 82;

  private static final int LAYOUT_WIDGETTIMEOPTION = 83;

  /**
   * Maps each R.layout id to its local number from 1 to 83. Initial capacity 83 equals the number
   * of put calls, so the backing arrays hold every entry without growing. A lookup of an id that
   * was never put returns 0, which both getDataBinder overloads treat as an unknown layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Filled once when the class is initialized, before any of its methods can run. Each R.layout
    // field appears once, and resource ids are distinct, so no put here overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_gpu, LAYOUT_ACTIVITYCAMERAGPU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dummy_feature, LAYOUT_ACTIVITYDUMMYFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_detail, LAYOUT_ACTIVITYGALLERYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_trending, LAYOUT_ACTIVITYPREVIEWTRENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        // The two update layouts differ only by the no prefix in their names, and each one gets
        // its own constant, 10 and 11.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_update_norequied, LAYOUT_BOTTOMDIALOGUPDATENORQUIED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_update_requied, LAYOUT_BOTTOMDIALOGUPDATEREQUIED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_filter, LAYOUT_DIALOGCHOOSEFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discard, LAYOUT_DIALOGDISCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_failure, LAYOUT_DIALOGFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_to_use_sound, LAYOUT_DIALOGFREETOUSESOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language, LAYOUT_DIALOGLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_please_watch_ads_to_use_sound, LAYOUT_DIALOGPLEASEWATCHADSTOUSESOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push_to_camera_from_trending, LAYOUT_DIALOGPUSHTOCAMERAFROMTRENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_watermark, LAYOUT_DIALOGREMOVEWATERMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_permission_rationale, LAYOUT_DIALOGSHOWPERMISSIONRATIONALE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trending_refer_from_camera, LAYOUT_DIALOGTRENDINGREFERFROMCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_control, LAYOUT_FRAGMENTCAMERACONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_filter, LAYOUT_FRAGMENTCHOOSEFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_language, LAYOUT_FRAGMENTCHOOSELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_sound, LAYOUT_FRAGMENTCHOOSESOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_detail, LAYOUT_FRAGMENTGALLERYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_media, LAYOUT_FRAGMENTGALLERYMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_sound, LAYOUT_FRAGMENTLISTSOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_native_fullscreen, LAYOUT_FRAGMENTNATIVEFULLSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_connection, LAYOUT_FRAGMENTNOCONNECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_noti_user_when_get_free_scan_from_fcm, LAYOUT_FRAGMENTNOTIUSERWHENGETFREESCANFROMFCM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_get_free_scan, LAYOUT_FRAGMENTONGETFREESCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_out_of_free_scan, LAYOUT_FRAGMENTOUTOFFREESCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_trending, LAYOUT_FRAGMENTPREVIEWTRENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate, LAYOUT_FRAGMENTRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_permission, LAYOUT_FRAGMENTREQUESTPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_tutorial, LAYOUT_FRAGMENTSCANTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_tutorial_detail, LAYOUT_FRAGMENTSCANTUTORIALDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_overlay, LAYOUT_FRAGMENTTESTOVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_trending, LAYOUT_FRAGMENTTOPTRENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_trending_container, LAYOUT_FRAGMENTTOPTRENDINGCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trending, LAYOUT_FRAGMENTTRENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trending_tutorial, LAYOUT_FRAGMENTTRENDINGTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_detail, LAYOUT_FRAGMENTTUTORIALDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_creating, LAYOUT_FRAGMENTVIDEOCREATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media, LAYOUT_ITEMMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_emoji_filter, LAYOUT_LAYOUTEMOJIFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_filter_chooser, LAYOUT_LAYOUTITEMFILTERCHOOSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_filter_selector, LAYOUT_LAYOUTITEMFILTERSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_gallery, LAYOUT_LAYOUTITEMGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_home_trending_banner, LAYOUT_LAYOUTITEMHOMETRENDINGBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_hot_filter, LAYOUT_LAYOUTITEMHOTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_language, LAYOUT_LAYOUTITEMLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_list, LAYOUT_LAYOUTITEMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_monthly_view, LAYOUT_LAYOUTITEMMONTHLYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sound, LAYOUT_LAYOUTITEMSOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_trending_refer_from_camera, LAYOUT_LAYOUTITEMTRENDINGREFERFROMCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overlay_4_do, LAYOUT_LAYOUTOVERLAY4DO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overlay_bucket_list, LAYOUT_LAYOUTOVERLAYBUCKETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overlay_catoon, LAYOUT_LAYOUTOVERLAYCATOON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overlay_circle_emoji, LAYOUT_LAYOUTOVERLAYCIRCLEEMOJI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overlay_disco, LAYOUT_LAYOUTOVERLAYDISCO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overlay_emoji_talk, LAYOUT_LAYOUTOVERLAYEMOJITALK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overlay_end_2023, LAYOUT_LAYOUTOVERLAYEND2023);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overlay_message, LAYOUT_LAYOUTOVERLAYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overlay_monthly, LAYOUT_LAYOUTOVERLAYMONTHLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overlay_twin, LAYOUT_LAYOUTOVERLAYTWIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_premium_slider_background, LAYOUT_LAYOUTPREMIUMSLIDERBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_emoji_after_filter, LAYOUT_LAYOUTPREVIEWEMOJIAFTERFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ads_viewholder, LAYOUT_NATIVEADSVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_button_record, LAYOUT_WIDGETBUTTONRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_spin_view, LAYOUT_WIDGETSPINVIEW);
        // Last pair, bringing the table to 83 entries. That matches the constant range and the 83
        // tag strings in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_time_option, LAYOUT_WIDGETTIMEOPTION);
  }

  /**
   * Builds the binding for one inflated root view. The R.layout id becomes a local number, unknown
   * ids return null, a null tag throws, and then each case accepts only the one tag string of its
   * layout. Example: R.layout.fragment_home gives 31, the tag must be "layout/fragment_home_0",
   * and the result is a new HomeScreenBinding over that view and component. Each successful call
   * constructs a new binding; nothing is cached here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray keeps its keys sorted and binary-searches them, so a lookup among 83 entries
    // takes at most seven comparisons.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from the table pass. Any other layout skips to the null at the end, which tells the
    // caller this mapper has no binding for it.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, and it is the only property of the view examined
      // here; child views are not inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported with a plain RuntimeException before any case runs, so a null
        // tag never reaches the per-layout messages below.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal and then either returns or throws. No path
      // falls through into the next case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERAGPU: {
          // The literal sits on the left of equals, so a tag that is not a String, such as an
          // Integer, compares false and leads to the IllegalArgumentException instead of a
          // ClassCastException.
          if ("layout/activity_camera_gpu_0".equals(tag)) {
            // Binding class names do not follow the layout names: activity_camera_gpu is bound by
            // PreviewFilterBinding, and most cases below pair names the same loose way. This
            // switch is therefore the place to read which class serves which layout.
            return new PreviewFilterBinding(view, component);
          }
          // Example: a tag of "layout/activity_camera_gpu_1" matches nothing here and produces
          // "The tag for activity_camera_gpu is invalid. Received: layout/activity_camera_gpu_1".
          throw new IllegalArgumentException("The tag for activity_camera_gpu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUMMYFEATURE: {
          if ("layout/activity_dummy_feature_0".equals(tag)) {
            return new DummyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_dummy_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERYDETAIL: {
          if ("layout/activity_gallery_detail_0".equals(tag)) {
            // activity_gallery_detail uses BannerPagerBinding, while fragment_gallery_detail at 29
            // uses PlayerItemBinding; the activity and fragment layouts with similar names are
            // separate resources with separate cases.
            return new BannerPagerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // activity_main and fragment_home are separate layouts served by two distinct classes,
            // HomeBinding and HomeScreenBinding.
            return new HomeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new TutorialBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new BannerAdBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWTRENDING: {
          if ("layout/activity_preview_trending_0".equals(tag)) {
            // activity_preview_trending gets ViewPagerAdsBinding, while fragment_preview_trending
            // further down gets VideoScreenBindingImpl.
            return new ViewPagerAdsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_preview_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            // activity_setting is bound by FragmentContainerBinding, and fragment_setting by
            // SettingsBinding.
            return new FragmentContainerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // ProgressBindingImpl serves activity_splash. It is a different class from
            // ProgressBinding, which widget_button_record builds from a View array further down.
            return new ProgressBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMDIALOGUPDATENORQUIED: {
          if ("layout/bottom_dialog_update_norequied_0".equals(tag)) {
            // The suffix-free UpdateDialogBindingImpl goes with the norequied layout;
            // UpdateDialogBindingImpl2 goes with the requied layout in the next case.
            return new UpdateDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_update_norequied is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMDIALOGUPDATEREQUIED: {
          if ("layout/bottom_dialog_update_requied_0".equals(tag)) {
            return new UpdateDialogBindingImpl2(view, component);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_update_requied is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEFILTER: {
          if ("layout/dialog_choose_filter_0".equals(tag)) {
            return new FilterPanelBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISCARD: {
          if ("layout/dialog_discard_0".equals(tag)) {
            // dialog_discard, dialog_free_to_use_sound, dialog_please_watch_ads_to_use_sound and
            // dialog_show_permission_rationale use DiscardDialogBinding, DiscardDialogBinding2,
            // DiscardDialogBinding3 and DiscardDialogBinding4 in that order, four separate
            // classes.
            return new DiscardDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_discard is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITAPP: {
          if ("layout/dialog_exit_app_0".equals(tag)) {
            return new ExitDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAILURE: {
          if ("layout/dialog_failure_0".equals(tag)) {
            return new LottieTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFREETOUSESOUND: {
          if ("layout/dialog_free_to_use_sound_0".equals(tag)) {
            return new DiscardDialogBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_free_to_use_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLANGUAGE: {
          if ("layout/dialog_language_0".equals(tag)) {
            return new LanguageSelectBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLEASEWATCHADSTOUSESOUND: {
          if ("layout/dialog_please_watch_ads_to_use_sound_0".equals(tag)) {
            return new DiscardDialogBinding3(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_please_watch_ads_to_use_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUSHTOCAMERAFROMTRENDING: {
          if ("layout/dialog_push_to_camera_from_trending_0".equals(tag)) {
            return new PushPromptDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_push_to_camera_from_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOVEWATERMARK: {
          if ("layout/dialog_remove_watermark_0".equals(tag)) {
            // UpgradeDialogBinding here and UpgradeDialogBindingImpl for fragment_out_of_free_scan
            // are two distinct classes that share a stem.
            return new UpgradeDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWPERMISSIONRATIONALE: {
          if ("layout/dialog_show_permission_rationale_0".equals(tag)) {
            return new DiscardDialogBinding4(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_show_permission_rationale is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRENDINGREFERFROMCAMERA: {
          if ("layout/dialog_trending_refer_from_camera_0".equals(tag)) {
            return new TrendingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_trending_refer_from_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLANK: {
          if ("layout/fragment_blank_0".equals(tag)) {
            return new FrameLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERACONTROL: {
          if ("layout/fragment_camera_control_0".equals(tag)) {
            return new RecordingScreenBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEFILTER: {
          if ("layout/fragment_choose_filter_0".equals(tag)) {
            return new FilterBannerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSELANGUAGE: {
          if ("layout/fragment_choose_language_0".equals(tag)) {
            return new LanguageListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSESOUND: {
          if ("layout/fragment_choose_sound_0".equals(tag)) {
            // fragment_choose_sound takes SoundListBinding, and fragment_list_sound takes
            // SoundListBinding2.
            return new SoundListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYDETAIL: {
          if ("layout/fragment_gallery_detail_0".equals(tag)) {
            return new PlayerItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYMEDIA: {
          if ("layout/fragment_gallery_media_0".equals(tag)) {
            // fragment_gallery_media is bound by GalleryEmptyBinding; the class name gives no hint
            // of the layout, so search this switch for the tag rather than the class.
            return new GalleryEmptyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTSOUND: {
          if ("layout/fragment_list_sound_0".equals(tag)) {
            return new SoundListBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_list_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATIVEFULLSCREEN: {
          if ("layout/fragment_native_fullscreen_0".equals(tag)) {
            return new AdCloseBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_native_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOCONNECTION: {
          if ("layout/fragment_no_connection_0".equals(tag)) {
            return new NoConnectionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_no_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIUSERWHENGETFREESCANFROMFCM: {
          if ("layout/fragment_noti_user_when_get_free_scan_from_fcm_0".equals(tag)) {
            return new ScanPopupBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_noti_user_when_get_free_scan_from_fcm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONGETFREESCAN: {
          if ("layout/fragment_on_get_free_scan_0".equals(tag)) {
            // fragment_on_get_free_scan gets PremiumDialogBinding, while fragment_premium, two
            // cases on, gets SubscriptionBindingImpl.
            return new PremiumDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_on_get_free_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOUTOFFREESCAN: {
          if ("layout/fragment_out_of_free_scan_0".equals(tag)) {
            return new UpgradeDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_out_of_free_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUM: {
          if ("layout/fragment_premium_0".equals(tag)) {
            return new SubscriptionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWTRENDING: {
          if ("layout/fragment_preview_trending_0".equals(tag)) {
            return new VideoScreenBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATE: {
          if ("layout/fragment_rate_0".equals(tag)) {
            return new FeedbackDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTPERMISSION: {
          if ("layout/fragment_request_permission_0".equals(tag)) {
            return new FragmentRequestPermissionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_request_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new VideoPlayerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANTUTORIAL: {
          if ("layout/fragment_scan_tutorial_0".equals(tag)) {
            // Three tutorial-named classes serve three layouts: fragment_scan_tutorial gets
            // TutorialBinding, activity_on_boarding gets TutorialBinding2 and fragment_tutorial
            // gets TutorialBindingImpl.
            return new TutorialBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANTUTORIALDETAIL: {
          if ("layout/fragment_scan_tutorial_detail_0".equals(tag)) {
            return new TutorialStepBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_tutorial_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new VideoShareScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTOVERLAY: {
          if ("layout/fragment_test_overlay_0".equals(tag)) {
            return new OverlayBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_test_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPTRENDING: {
          if ("layout/fragment_top_trending_0".equals(tag)) {
            return new ListWithEmptyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_top_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPTRENDINGCONTAINER: {
          if ("layout/fragment_top_trending_container_0".equals(tag)) {
            // fragment_top_trending and fragment_top_trending_container are two resources, 48 and
            // 49, bound by ListWithEmptyBinding and GalleryMenuBinding respectively.
            return new GalleryMenuBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_top_trending_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDING: {
          if ("layout/fragment_trending_0".equals(tag)) {
            return new ScanHomeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDINGTUTORIAL: {
          if ("layout/fragment_trending_tutorial_0".equals(tag)) {
            return new ArrowHandBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_trending_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new TutorialBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALDETAIL: {
          if ("layout/fragment_tutorial_detail_0".equals(tag)) {
            return new PreviewImageBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCREATING: {
          if ("layout/fragment_video_creating_0".equals(tag)) {
            return new VideoResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_video_creating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIA: {
          if ("layout/item_media_0".equals(tag)) {
            return new ItemMediaBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMOJIFILTER: {
          if ("layout/layout_emoji_filter_0".equals(tag)) {
            return new AdContainerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_emoji_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMFILTERCHOOSER: {
          if ("layout/layout_item_filter_chooser_0".equals(tag)) {
            // Four layouts share the FilterItemBinding stem: layout_item_filter_chooser gets
            // FilterItemBinding2, layout_item_gallery gets FilterItemBindingImpl,
            // layout_item_hot_filter gets FilterItemBinding4 and layout_overlay_catoon gets
            // FilterItemBinding.
            return new FilterItemBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_item_filter_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMFILTERSELECTOR: {
          if ("layout/layout_item_filter_selector_0".equals(tag)) {
            return new SingleButtonBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_item_filter_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMGALLERY: {
          if ("layout/layout_item_gallery_0".equals(tag)) {
            return new FilterItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMHOMETRENDINGBANNER: {
          if ("layout/layout_item_home_trending_banner_0".equals(tag)) {
            return new BannerCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_item_home_trending_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMHOTFILTER: {
          if ("layout/layout_item_hot_filter_0".equals(tag)) {
            return new FilterItemBinding4(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_item_hot_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMLANGUAGE: {
          if ("layout/layout_item_language_0".equals(tag)) {
            // layout_item_language is served by CountryItemBinding, while item_language uses
            // ItemLanguageBinding.
            return new CountryItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMLIST: {
          if ("layout/layout_item_list_0".equals(tag)) {
            return new RecyclerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMONTHLYVIEW: {
          if ("layout/layout_item_monthly_view_0".equals(tag)) {
            return new MonthBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_item_monthly_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSOUND: {
          if ("layout/layout_item_sound_0".equals(tag)) {
            return new TrackItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_item_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTRENDINGREFERFROMCAMERA: {
          if ("layout/layout_item_trending_refer_from_camera_0".equals(tag)) {
            return new ThumbCardBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_item_trending_refer_from_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERLAY4DO: {
          if ("layout/layout_overlay_4_do_0".equals(tag)) {
            return new LayoutOverlay4DoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_overlay_4_do is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERLAYBUCKETLIST: {
          if ("layout/layout_overlay_bucket_list_0".equals(tag)) {
            return new BucketListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_overlay_bucket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERLAYCATOON: {
          if ("layout/layout_overlay_catoon_0".equals(tag)) {
            return new FilterItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_overlay_catoon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERLAYCIRCLEEMOJI: {
          if ("layout/layout_overlay_circle_emoji_0".equals(tag)) {
            return new EmojiGridBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_overlay_circle_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERLAYDISCO: {
          if ("layout/layout_overlay_disco_0".equals(tag)) {
            return new FireworksBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_overlay_disco is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERLAYEMOJITALK: {
          if ("layout/layout_overlay_emoji_talk_0".equals(tag)) {
            return new EmojiItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_overlay_emoji_talk is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERLAYEND2023: {
          if ("layout/layout_overlay_end_2023_0".equals(tag)) {
            return new SingleImageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_overlay_end_2023 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERLAYMESSAGE: {
          if ("layout/layout_overlay_message_0".equals(tag)) {
            return new FutureMessageDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_overlay_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERLAYMONTHLY: {
          if ("layout/layout_overlay_monthly_0".equals(tag)) {
            return new FutureScanBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_overlay_monthly is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERLAYTWIN: {
          if ("layout/layout_overlay_twin_0".equals(tag)) {
            return new ContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_overlay_twin is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMSLIDERBACKGROUND: {
          if ("layout/layout_premium_slider_background_0".equals(tag)) {
            return new ThumbImageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_premium_slider_background is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREVIEWEMOJIAFTERFILTER: {
          if ("layout/layout_preview_emoji_after_filter_0".equals(tag)) {
            return new CaptureGridBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_preview_emoji_after_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADSVIEWHOLDER: {
          if ("layout/native_ads_viewholder_0".equals(tag)) {
            // The layout name and binding class correspond directly here, unlike most cases above.
            return new NativeAdsViewHolderBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for native_ads_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBUTTONRECORD: {
          if ("layout/widget_button_record_0".equals(tag)) {
            // The widget bindings take the component first and a View array second. This overload
            // wraps the single root in a one-element array so the same constructors serve both
            // overloads. Example: a widget_button_record root v becomes new View[]{v} and yields a
            // ProgressBinding holding that one view.
            return new ProgressBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_button_record is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSPINVIEW: {
          if ("layout/widget_spin_view_0".equals(tag)) {
            return new TwoImageBinding(component, new View[]{view});
          }
          // Even through this single-view path, a widget_spin_view root whose tag is
          // "layout/widget_spin_view_0 " with a trailing space fails, because the comparison is
          // exact.
          throw new IllegalArgumentException("The tag for widget_spin_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTIMEOPTION: {
          if ("layout/widget_time_option_0".equals(tag)) {
            return new PriceOptionsBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_time_option is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is absent from the table, because every local number from 1 to 83
    // has a case above that returns or throws.
    return null;
  }

  /**
   * Reverse of the resource lookup: turns a root view's tag string into its R.layout id through
   * InnerLayoutIdLookup, and returns 0 for a null or unknown tag. Example:
   * "layout/widget_time_option_0" gives R.layout.widget_time_option, and passing that id to
   * getDataBinder leads to local number 83 and a PriceOptionsBinding.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A HashMap would accept a null key, but the static block puts none, so the early return gives
    // the same 0 without a map access.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers initialization of InnerLayoutIdLookup, so its 83 entries are
    // built on the first tag query rather than together with this class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw, so the null test comes first. A miss therefore
    // returns 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Serves layouts whose binding takes several root views. Only widget_button_record,
   * widget_spin_view and widget_time_option have cases, so any other known layout leaves the
   * switch and returns null, as does an unknown id.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below is always
    // in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the layout; the remaining elements go to the binding
      // constructor without a tag check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same null-tag rule as the single-view overload, applied to the first element only.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case: a local number other than these three drops out of the switch to
      // the final null rather than throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETBUTTONRECORD: {
          if ("layout/widget_button_record_0".equals(tag)) {
            // Example: an array of two views whose first carries "layout/widget_button_record_0"
            // yields one ProgressBinding constructed over both views.
            return new ProgressBinding(component, views);
          }
          // The message text matches the single-view overload for the same layout, so the error
          // reads the same whichever path was taken.
          throw new IllegalArgumentException("The tag for widget_button_record is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSPINVIEW: {
          if ("layout/widget_spin_view_0".equals(tag)) {
            return new TwoImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_spin_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTIMEOPTION: {
          if ("layout/widget_time_option_0".equals(tag)) {
            return new PriceOptionsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_time_option is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an unknown id, and for a known id without a multi-view case, such as
    // fragment_home at 31.
    return null;
  }

  /**
   * Gives the name for a BR field id from InnerBrLookup. Only id 0 is registered, so 0 yields
   * "_all" and any other id yields the null that SparseArray.get returns for an absent key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Reading sKeys initializes InnerBrLookup on first use, separately from the layout tables.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh one-element list on each call, holding a new mapper instance from the androidx
   * base adapters package, so no list is shared between calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table. Being a nested static class, it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  public static final class InnerBrLookup {
    /**
     * Initial capacity 1 for the one entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all"; it is the only BR id this mapper can name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag string to R.layout id table for getLayoutId. Its keys are exactly the 83 literals the
   * switch cases in getDataBinder accept, each paired with the resource whose case tests that
   * literal. If a tag literal changes in one place, the other has to change with it, or
   * getLayoutId and getDataBinder disagree about that layout.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * With capacity 83 and the default load factor of 0.75, HashMap rounds the table up to 128
     * buckets with a resize threshold of 96, so the 83 puts never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Each key is "layout/" followed by the resource name and "_0". For example,
      // activity_camera_gpu gives "layout/activity_camera_gpu_0", the same string the first switch
      // case tests.
      sKeys.put("layout/activity_camera_gpu_0", R.layout.activity_camera_gpu);
      sKeys.put("layout/activity_dummy_feature_0", R.layout.activity_dummy_feature);
      sKeys.put("layout/activity_gallery_detail_0", R.layout.activity_gallery_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_preview_trending_0", R.layout.activity_preview_trending);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      // The keys keep the norequied and requied spellings, matching the case literals and R.layout
      // fields for local numbers 10 and 11.
      sKeys.put("layout/bottom_dialog_update_norequied_0", R.layout.bottom_dialog_update_norequied);
      sKeys.put("layout/bottom_dialog_update_requied_0", R.layout.bottom_dialog_update_requied);
      sKeys.put("layout/dialog_choose_filter_0", R.layout.dialog_choose_filter);
      sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
      sKeys.put("layout/dialog_discard_0", R.layout.dialog_discard);
      sKeys.put("layout/dialog_exit_app_0", R.layout.dialog_exit_app);
      sKeys.put("layout/dialog_failure_0", R.layout.dialog_failure);
      sKeys.put("layout/dialog_free_to_use_sound_0", R.layout.dialog_free_to_use_sound);
      sKeys.put("layout/dialog_language_0", R.layout.dialog_language);
      sKeys.put("layout/dialog_please_watch_ads_to_use_sound_0", R.layout.dialog_please_watch_ads_to_use_sound);
      sKeys.put("layout/dialog_push_to_camera_from_trending_0", R.layout.dialog_push_to_camera_from_trending);
      sKeys.put("layout/dialog_remove_watermark_0", R.layout.dialog_remove_watermark);
      sKeys.put("layout/dialog_show_permission_rationale_0", R.layout.dialog_show_permission_rationale);
      sKeys.put("layout/dialog_trending_refer_from_camera_0", R.layout.dialog_trending_refer_from_camera);
      sKeys.put("layout/fragment_blank_0", R.layout.fragment_blank);
      sKeys.put("layout/fragment_camera_control_0", R.layout.fragment_camera_control);
      sKeys.put("layout/fragment_choose_filter_0", R.layout.fragment_choose_filter);
      sKeys.put("layout/fragment_choose_language_0", R.layout.fragment_choose_language);
      sKeys.put("layout/fragment_choose_sound_0", R.layout.fragment_choose_sound);
      sKeys.put("layout/fragment_gallery_detail_0", R.layout.fragment_gallery_detail);
      sKeys.put("layout/fragment_gallery_media_0", R.layout.fragment_gallery_media);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_list_sound_0", R.layout.fragment_list_sound);
      sKeys.put("layout/fragment_native_fullscreen_0", R.layout.fragment_native_fullscreen);
      sKeys.put("layout/fragment_no_connection_0", R.layout.fragment_no_connection);
      sKeys.put("layout/fragment_noti_user_when_get_free_scan_from_fcm_0", R.layout.fragment_noti_user_when_get_free_scan_from_fcm);
      sKeys.put("layout/fragment_on_get_free_scan_0", R.layout.fragment_on_get_free_scan);
      sKeys.put("layout/fragment_out_of_free_scan_0", R.layout.fragment_out_of_free_scan);
      sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
      sKeys.put("layout/fragment_preview_trending_0", R.layout.fragment_preview_trending);
      sKeys.put("layout/fragment_rate_0", R.layout.fragment_rate);
      sKeys.put("layout/fragment_request_permission_0", R.layout.fragment_request_permission);
      sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
      sKeys.put("layout/fragment_scan_tutorial_0", R.layout.fragment_scan_tutorial);
      sKeys.put("layout/fragment_scan_tutorial_detail_0", R.layout.fragment_scan_tutorial_detail);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      sKeys.put("layout/fragment_test_overlay_0", R.layout.fragment_test_overlay);
      sKeys.put("layout/fragment_top_trending_0", R.layout.fragment_top_trending);
      sKeys.put("layout/fragment_top_trending_container_0", R.layout.fragment_top_trending_container);
      sKeys.put("layout/fragment_trending_0", R.layout.fragment_trending);
      sKeys.put("layout/fragment_trending_tutorial_0", R.layout.fragment_trending_tutorial);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_detail_0", R.layout.fragment_tutorial_detail);
      sKeys.put("layout/fragment_video_creating_0", R.layout.fragment_video_creating);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_media_0", R.layout.item_media);
      sKeys.put("layout/layout_emoji_filter_0", R.layout.layout_emoji_filter);
      sKeys.put("layout/layout_item_filter_chooser_0", R.layout.layout_item_filter_chooser);
      sKeys.put("layout/layout_item_filter_selector_0", R.layout.layout_item_filter_selector);
      sKeys.put("layout/layout_item_gallery_0", R.layout.layout_item_gallery);
      sKeys.put("layout/layout_item_home_trending_banner_0", R.layout.layout_item_home_trending_banner);
      sKeys.put("layout/layout_item_hot_filter_0", R.layout.layout_item_hot_filter);
      sKeys.put("layout/layout_item_language_0", R.layout.layout_item_language);
      sKeys.put("layout/layout_item_list_0", R.layout.layout_item_list);
      sKeys.put("layout/layout_item_monthly_view_0", R.layout.layout_item_monthly_view);
      sKeys.put("layout/layout_item_sound_0", R.layout.layout_item_sound);
      sKeys.put("layout/layout_item_trending_refer_from_camera_0", R.layout.layout_item_trending_refer_from_camera);
      sKeys.put("layout/layout_overlay_4_do_0", R.layout.layout_overlay_4_do);
      sKeys.put("layout/layout_overlay_bucket_list_0", R.layout.layout_overlay_bucket_list);
      sKeys.put("layout/layout_overlay_catoon_0", R.layout.layout_overlay_catoon);
      sKeys.put("layout/layout_overlay_circle_emoji_0", R.layout.layout_overlay_circle_emoji);
      sKeys.put("layout/layout_overlay_disco_0", R.layout.layout_overlay_disco);
      sKeys.put("layout/layout_overlay_emoji_talk_0", R.layout.layout_overlay_emoji_talk);
      sKeys.put("layout/layout_overlay_end_2023_0", R.layout.layout_overlay_end_2023);
      sKeys.put("layout/layout_overlay_message_0", R.layout.layout_overlay_message);
      sKeys.put("layout/layout_overlay_monthly_0", R.layout.layout_overlay_monthly);
      sKeys.put("layout/layout_overlay_twin_0", R.layout.layout_overlay_twin);
      sKeys.put("layout/layout_premium_slider_background_0", R.layout.layout_premium_slider_background);
      sKeys.put("layout/layout_preview_emoji_after_filter_0", R.layout.layout_preview_emoji_after_filter);
      sKeys.put("layout/native_ads_viewholder_0", R.layout.native_ads_viewholder);
      // The three widget tags resolve here like any other; only getDataBinder treats their layouts
      // differently, by building them from a View array.
      sKeys.put("layout/widget_button_record_0", R.layout.widget_button_record);
      sKeys.put("layout/widget_spin_view_0", R.layout.widget_spin_view);
      // The last pair completes the 83 entries, mapping widget_time_option back to the layout
      // whose local number is 83.
      sKeys.put("layout/widget_time_option_0", R.layout.widget_time_option);
    }
  }
}
