/*
 * Abstract fragment-level Hilt component base that gathers the fragment injector interfaces with
 * the view-model factory entry point. It declares no members, so subclasses implement every
 * inherited method; two profile injector interfaces from different packages both appear, one
 * written with its full package name.
 */
package app.di;


import app.home.schedule.HomeFragmentInjector;
import app.ui.base.FragmentInjector;
import app.calendar.CalendarInjector;
import app.room.create.CreateRoomSheetInjector;
import app.profile.ProfileFragmentInjector;
import app.ui.profile.UserProfileFragmentInjector;
import app.profile.FellowFragmentInjector;
import app.profile.schedule.ScheduleInjector;
import app.ui.sheet.ReportSheetInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements
  FragmentInjector,
  CalendarInjector,
  HomeFragmentInjector,
  CreateRoomSheetInjector,
  FellowFragmentInjector,
  ProfileFragmentInjector,
  ReportSheetInjector,
  app.ui.profile.ProfileFragmentInjector,
  ScheduleInjector,
  UserProfileFragmentInjector,
  FragmentEntryPoint, GeneratedComponent {
}
