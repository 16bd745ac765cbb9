/*
 * Hosts the language picker, used both during onboarding and from other screens. setupAdsView
 * builds the adapter, whose clicks launch OnLanguageSelectedContinuation in the ViewModel's scope.
 * setupListeners observes the ViewModel's selected locale, language list and navigation events. A
 * Navigate event saves the chosen code, switches the activity's language when it differs, and then
 * either moves onboarding to its next page or starts MainActivity in a fresh task. A Done event
 * during onboarding shows the native ad again. The host activity must be a LocalizedActivity for
 * the Navigate path to work.
 */
package app.language

import analytics.AppPrefs
import analytics.dpToPx
import analytics.logEvent
import analytics.startActivityFromFragment
import ads.AdsHelper
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.base.BaseFragment
import app.binding.ListPanelBinding
import app.activity.LocalizedActivity
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.onboarding.OnBoardingActivity
import com.mycartooncharacter.princess.prince.R
import com.brinedor.ads.AdsUtils
import holder.SingletonHolder
import java.util.Locale
import kotlinx.coroutines.launch
import listeners.ShareClickListener
import org.greenrobot.eventbus.EventBus

class ChooseLanguageFragment : BaseFragment<ListPanelBinding>() {

    val viewModel: ChooseLanguageViewModel by viewModels()

    override fun getTagText(): String = "ChooseLanguageScreen"

    override fun getLayoutId2(): Int = R.layout.fragment_choose_language

    /**
     * Back is always consumed: during onboarding the whole activity finishes, and otherwise the
     * fragment back stack is popped.
     */
    override fun shouldInterceptBack(): Boolean {
        if (requireActivity() is OnBoardingActivity) {
            requireActivity().finish()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
        return true
    }

    override fun setupViews() {
        binding.titleText.setOnClickListener(ShareClickListener(this, 1))
    }

    override fun setupListeners() {
        viewModel.selectedLocale.observe(this.getViewLifecycleOwner()) { locale ->
            binding.titleText.setSelected(locale != null)
        }
        // languageAdapter is lateinit and is set only in setupAdsView, so this observer must not
        // deliver a list before setupAdsView has run.
        viewModel.languageList.observe(this.getViewLifecycleOwner()) { list ->
            languageAdapter.submitList(list)
        }
        viewModel.navigation.observe(this.getViewLifecycleOwner()) { event ->
            event.claimAndRun(null) { sideEffect ->
                if (sideEffect is UiEvent.Navigate) {
                    val languageCode = sideEffect.code
                    // The code is stored under "language_code" with apply(), which writes to disk
                    // asynchronously.
                    AppPrefs.preferences
                            .edit()
                            .putString("language_code", languageCode)
                            .apply()
                    val activityObj = requireActivity()
                    val localized: LocalizedActivity = activityObj as LocalizedActivity
                    val target = Locale(languageCode)
                    val delegate = localized.localeDelegate
                    val resolved = delegate.currentLanguage
                    // Locales are compared by their string form; for example, code "fr" gives
                    // "fr". setLanguage is skipped when the delegate's current language prints the
                    // same.
                    if (target.toString() != resolved.toString()) {
                        localized.setLanguage(target)
                    }
                    if (requireActivity() is OnBoardingActivity) {
                        (requireActivity() as OnBoardingActivity).showNextPage()
                    } else {
                        // ClearTopIntentInit sets the flags, so the existing task is cleared and a
                        // second MainActivity is not stacked on top.
                        startActivityFromFragment(
                                MainActivity::class.java,
                                ClearTopIntentInit
                        )
                    }
                } else if (sideEffect is UiEvent.Done) {
                    if (requireActivity() is OnBoardingActivity) {
                        AdsUtils.showNativeAds(
                                requireActivity(),
                                binding.adContainer,
                                "ID_Native_Language",
                                1
                        )
                    }
                }
            }
        }
    }

    override fun setupAdsView() {
        languageAdapter =
                ChooseLanguageAdapter(this.requireContext()) { item ->
                    val lang = item.countryCode
                    logEvent("Click_Language")
                    // The coroutine runs in viewModelScope, so handling the selection outlives
                    // this view and is cancelled only when the ViewModel is cleared.
                    viewModel.viewModelScope.launch { OnLanguageSelectedContinuation(viewModel, lang)() }
                }
        binding.itemList.setAdapter(languageAdapter)
        if (requireActivity() is OnBoardingActivity) {
            val rootBinding = binding.getRoot()
            val params = rootBinding.getLayoutParams() as ViewGroup.MarginLayoutParams
            // During onboarding, the root gets a 48 dp top margin, and its other three margins are
            // set to zero.
            val rtlHorizontalMargin = 48.dpToPx
            params.setMargins(0, rtlHorizontalMargin, 0, 0)
            rootBinding.setLayoutParams(params)
            AdsUtils.showNativeAds(
                    requireActivity(),
                    binding.adContainer,
                    "ID_Native_Language",
                    0
            )
        } else {
            EventBus.getDefault().post(SingletonHolder)
            AdsHelper.loadNativeAds(requireActivity(), binding.adContainer, "ID_Native_Language")
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var languageAdapter: ChooseLanguageAdapter
}
