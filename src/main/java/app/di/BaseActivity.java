package app.di;

import a0.a.a.c.b.b;
import a0.a.b.a;

import app.home.schedule.HomeFragmentBinder;
import app.ui.base.FragmentInjector;
import e.a.a.b.calendar.CalendarInjector;
import app.room.create.RoomEditCallback;
import app.profile.ProfileFragmentInjector;
import app.ui.profile.FragmentCallback;
import app.profile.FellowFragmentInjector;
import app.profile.schedule.ScheduleInjector;
import app.ui.sheet.ReportSheetInjector;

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
  b, a {
}
