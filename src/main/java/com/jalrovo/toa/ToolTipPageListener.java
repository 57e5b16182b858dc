package com.jalrovo.toa;

final class ToolTipPageListener implements android.support.v4.view.ac{

		final ShowToolTip owner;

		ToolTipPageListener(ShowToolTip owner) {
			this.owner = owner;
		}


		@Override
		public void a() 
		{
			// Next is disabled only on page index 5 and enabled on every other page.
			if(owner.pager.getCurrentItem()==5)
				{
					owner.nextButton.setEnabled(false);
				}
			else
				{
					owner.nextButton.setEnabled(true);
				}
		}

		@Override
		public void a(int arg0)
		{
			
		}
	}
