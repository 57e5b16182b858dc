/*
 * Checks the seeded databases under Robolectric. It confirms that each leaf of the home tree maps
 * to a built-in remedy, and that a patient's latest follow-up is picked from that patient's rows
 * only.
 */
package com.jalrovo.toa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	// The seed gives every tree leaf a RemedyMap row pointing at the built-in remedy numbered by
	// the leaf's position in tree order (TreeTest checks the decision screens that list them).
	@Test
	public void eachTreeLeafMapsToTheBuiltInRemedyOfItsPosition() {
		IndexDatabase index = new IndexDatabase(RuntimeEnvironment.getApplication());
		RemedyDatabase remedies = new RemedyDatabase(RuntimeEnvironment.getApplication());
		int[] levels = TheoryOfAcutes.treeLevels;
		int leaves = 0;
		for (int node = 0; node < levels.length; node++) {
			// A node is a leaf when it is last or the next level is not deeper. Levels 0, 1, 1, 0
			// make nodes 1, 2 and 3 leaves, expected to map to remedies 1, 2 and 3.
			if (node + 1 == levels.length || levels[node + 1] <= levels[node]) {
				leaves++;
				int remedyNo = index.queryIndex("Select * from RemedyMap where CaseId='" + node + "'").second;
				assertEquals("node " + node, leaves, remedyNo);
				ArrayList rows = remedies.queryRemedies("Select * from Remedy where Remedy_No=" + remedyNo);
				assertTrue("node " + node, ((RemedyRecord) rows.get(0)).builtIn);
			}
		}
		// The built-in remedy count must equal the leaf count, so no built-in remedy lacks a leaf.
		assertEquals(leaves, remedies.queryRemedies("Select * from Remedy where Sys_Define=1").size());
	}

	@Test
	public void latestFollowUpIsTheNewestVisitOfThatPatientOnly() {
		FollowUpDatabase db = new FollowUpDatabase(RuntimeEnvironment.getApplication());
		// With no rows a result is still returned, and its dov is null.
		assertNull(db.getLatestFollowUp("R1").dov);
		db.execute("insert into Followupdata (Regno,Dov,Dignosis,Fdate,Note,Remedy) values('R1','2023-05-02','d','2023-05-09','n','r')");
		db.execute("insert into Followupdata (Regno,Dov,Dignosis,Fdate,Note,Remedy) values('R1','2023-11-20','d','2023-11-27','n','r')");
		db.execute("insert into Followupdata (Regno,Dov,Dignosis,Fdate,Note,Remedy) values('R2','2024-01-15','d','2024-01-22','n','r')");
		// The R2 visit is newer but belongs to another patient.
		assertEquals("2023-11-20", db.getLatestFollowUp("R1").dov);
	}
}
