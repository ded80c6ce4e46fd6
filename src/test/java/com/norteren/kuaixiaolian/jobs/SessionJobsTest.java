package com.norteren.kuaixiaolian.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norteren.kuaixiaolian.AppTest;

import org.junit.Test;

/** J1–J7: login, server address, role choice, main menu, data sync, personal centre, feedback. */
public class SessionJobsTest extends AppTest {

	@Test
	public void adminLogsInToTheAdminMenu() {
		admin();
		assertEquals("MainActivity", screen());
		assertTrue(phone.show().contains("积分兑换"));
	}
}
