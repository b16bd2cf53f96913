package app.di;

import app.findpartner.FindPartnerInjector;
import app.findpartner.PartnerRoomInjector;
import app.home.coroutine.HomeActivityInjector;
import app.intro.IntroInjector;
import app.login.coroutine.LoginActivityInjector;
import app.profile.info.AddQualificationInjector;
import app.profile.info.EditFellowInfoInjector;
import app.ui.base.ActivityInjector;
import app.ui.profile.UserProfileActivityInjector;
import app.ui.purchase.PurchaseInjector;
import app.chat.partner.PartnerChatInjector;
import app.fellow.request.coroutine.FellowRequestInjector;
import app.conference.ConferenceInjector;
import app.room.customroom.coroutine.CustomRoomInjector;
import app.room.fellowroom.coroutine.FellowMeRoomInjector;
import app.room.fellowroom.coroutine.FellowRoomInjector;
import app.room.privateroom.coroutine.PrivateRoomInjector;
import app.ui.splash.SplashInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the activity-level injector and callback interfaces into one abstract type.
 * It declares no members itself, so every method of these interfaces must be implemented by each
 * concrete subclass.
 */
public abstract class ActivityComponentBase implements
  ActivityInjector,
  FindPartnerInjector,
  PartnerRoomInjector,
  app.home.allroom.AllComingRoomInjector,
  IntroInjector,
  LoginActivityInjector,
  HomeActivityInjector,
  AddQualificationInjector,
  EditFellowInfoInjector,
  PurchaseInjector,
  PartnerChatInjector,
  FellowRequestInjector,
  ConferenceInjector,
  CustomRoomInjector,
  FellowMeRoomInjector,
  FellowRoomInjector,
  PrivateRoomInjector,
  SplashInjector,
  UserProfileActivityInjector, ActivityEntryPoint, FragmentComponentBuilderEntryPoint, GeneratedComponent
{
}
