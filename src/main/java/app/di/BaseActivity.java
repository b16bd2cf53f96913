package app.di;


import app.home.schedule.HomeFragmentBinder;
import app.ui.base.FragmentInjector;
import app.calendar.CalendarInjector;
import app.room.create.RoomEditCallback;
import app.profile.ProfileFragmentInjector;
import app.ui.profile.FragmentCallback;
import app.profile.FellowFragmentInjector;
import app.profile.schedule.ScheduleInjector;
import app.ui.sheet.ReportSheetInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Both ProfileFragmentInjector interfaces are implemented, the one from app.profile and the one
 * from app.ui.profile.
 */
public abstract class BaseActivity implements
  FragmentInjector,
  CalendarInjector,
  HomeFragmentBinder,
  RoomEditCallback,
  FellowFragmentInjector,
  ProfileFragmentInjector,
  ReportSheetInjector,
  app.ui.profile.ProfileFragmentInjector,
  ScheduleInjector,
  FragmentCallback,
  FragmentEntryPoint, GeneratedComponent {
}
