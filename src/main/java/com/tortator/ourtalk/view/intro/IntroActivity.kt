/*
 * Shows a four-slide onboarding flow, then lets IntroStateObserver react to the view model's step
 * value once the user leaves it. Checking starts as soon as the activity is created, so it runs
 * while the slides are on screen. The step is only observed after done or skip. Only finishing
 * with done records IS_SKIP_APP_INTRO in the preference store.
 */
package com.tortator.ourtalk.view.intro

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.intro.HiltIntroActivity
import app.intro.IntroStateObserver
import app.intro.startChecking
import app.ui.PreferenceStore
import com.tortator.ourtalk.R
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import javax.inject.Inject
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class IntroActivity : HiltIntroActivity() {
    @Inject
    lateinit var sharePreManager: PreferenceStore

    val viewModel: IntroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            // this@apply is the view model, so startChecking runs in, and is cancelled with, the
            // view model's own scope rather than the activity's.
            viewModelScope.launch { startChecking(this@apply) }
        }

        setTransformer(AppIntroPageTransformerType.Zoom)
        // Backgrounds blend between the slides' colours, so the last slide fades from colorPrimary
        // to colorConnection.
        setColorTransitionsEnabled(true)
        setProgressIndicator()

        addSlide(
            AppIntroFragment.newInstance(
                getString(R.string.intro_1_title),
                getString(R.string.intro_1_des),
                R.mipmap.ic_launcher_circle,
                getColor(R.color.colorPrimary)
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                getString(R.string.intro_2_title),
                getString(R.string.intro_2_des),
                R.drawable.vector_intro_2,
                getColor(R.color.colorPrimary)
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                getString(R.string.intro_3_title),
                getString(R.string.intro_3_des),
                R.drawable.vector_intro_3,
                getColor(R.color.colorPrimary)
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                getString(R.string.intro_4_title),
                getString(R.string.intro_4_des),
                R.drawable.internet_connection,
                getColor(R.color.colorConnection)
            )
        )
    }


    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        sharePreManager.putBoolean("IS_SKIP_APP_INTRO", true)
        // The observer is tied to this activity's lifecycle. If step already holds a value,
        // LiveData delivers it as soon as the observer becomes active.
        viewModel.step.observe(this, IntroStateObserver<Int>(this))
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        viewModel.step.observe(this, IntroStateObserver<Int>(this))
    }
}
