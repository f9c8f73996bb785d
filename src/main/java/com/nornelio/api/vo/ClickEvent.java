package com.nornelio.api.vo;

/**
 * Body of a share-click report (EventStatisticsFacade). Nothing in the app fills one in yet.
 */
public class ClickEvent {

	public ClickEvent() {
	}
}
