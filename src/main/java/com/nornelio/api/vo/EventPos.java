package com.nornelio.api.vo;

import java.util.List;

/**
 * The events shown at one position of the kitchen list.
 */
public class EventPos {

	private int position;
	private List<Event> activity;

	public EventPos() {
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public List<Event> getActivity() {
		return activity;
	}

	public void setActivity(List<Event> activity) {
		this.activity = activity;
	}
}
