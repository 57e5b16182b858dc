package com.jalrovo.toa;

import static com.jalrovo.toa.UserSteps.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	// The seed gives every decision screen its remedies, and every tree leaf a RemedyMap row
	// pointing at the remedy numbered by the leaf's position, which one decision screen lists.
	@Test
	public void eachTreeLeafMapsToTheRemedyItsDecisionScreenLists() {
		TheoryOfAcutes home = home();
		View.OnClickListener[] screens = { new SleepOverpoweringClick(home),
				new DullThirstlessClick(home), new DullChillyThirstyClick(home),
				new DullHotThirstlessClick(home), new DullHotThirstyClick(home),
				new PhyRestChillyClick(home), new PhyRestHotClick(home),
				new MentalAnxChillyThirstlessClick(home), new MentalAnxChillyThirstyClick(home),
				new MentalAnxHotThirstlessClick(home), new MentalAnxHotThirstyClick(home),
				new VerbalSingsClick(home), new VerbalVersesMakesClick(home),
				new LoquacityFastClick(home), new LoquacityIrrationalClick(home),
				new LoquacityBusinessClick(home), new LoquacityNonsenseClick(home),
				new LoquacityOneSubjectClick(home), new LoquacityCursesClick(home),
				new NoChangeClick(home) };
		Set<Integer> listed = new HashSet<Integer>();
		for (View.OnClickListener screen : screens) {
			if (home.noChangeView.getParent() != null)
				((ViewGroup) home.noChangeView.getParent()).removeView(home.noChangeView);
			screen.onClick(null);
			ViewGroup buttons = (ViewGroup) home.noChangeView.findViewById(R.id.NochangeR);
			assertTrue(screen.getClass().getSimpleName(), buttons.getChildCount() > 0);
			for (int i = 0; i < buttons.getChildCount(); i++)
				assertTrue(listed.add(buttons.getChildAt(i).getId()));
		}
		IndexDatabase index = new IndexDatabase(home);
		int[] levels = TheoryOfAcutes.treeLevels;
		int leaves = 0;
		for (int node = 0; node < levels.length; node++) {
			if (node + 1 == levels.length || levels[node + 1] <= levels[node]) {
				leaves++;
				int remedyNo = index.queryIndex("Select * from RemedyMap where CaseId='" + node + "'").second;
				assertEquals("node " + node, leaves, remedyNo);
				assertTrue("node " + node, listed.contains(remedyNo));
			}
		}
		assertEquals(leaves, listed.size());
	}

	@Test
	public void latestFollowUpIsTheNewestVisitOfThatPatientOnly() {
		FollowUpDatabase db = new FollowUpDatabase(RuntimeEnvironment.getApplication());
		assertNull(db.getLatestFollowUp("R1").name);
		db.execute("insert into Followupdata (Regno,Dov,Dignosis,Fdate,Note,Remedy) values('R1','2023-05-02','d','2023-05-09','n','r')");
		db.execute("insert into Followupdata (Regno,Dov,Dignosis,Fdate,Note,Remedy) values('R1','2023-11-20','d','2023-11-27','n','r')");
		db.execute("insert into Followupdata (Regno,Dov,Dignosis,Fdate,Note,Remedy) values('R2','2024-01-15','d','2024-01-22','n','r')");
		assertEquals("2023-11-20", db.getLatestFollowUp("R1").name);
	}
}
