package com.jalrovo.toa;

final class PersonalNotePageListener implements android.support.v4.view.ac{

		final ShowPersonalNote owner;

		PersonalNotePageListener(ShowPersonalNote showPersonalNote) {
			owner = showPersonalNote;
		}



		/**
		 * Only logs its argument when debugging; a() does nothing.
		 */
		@Override
		public void a(int argument)
		{
			if(SplashScreen.debugEnabled)
				System.out.println("ARGUMENT"+argument);
		}

		@Override
		public void a() {
			
			
		}

		
}
