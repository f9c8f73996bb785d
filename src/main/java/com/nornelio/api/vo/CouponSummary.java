package com.nornelio.api.vo;

/**
 * What the user has earned by inviting friends.
 */
public class CouponSummary {

	private double totalReward;

	public CouponSummary() {
	}

	public double getTotalReward() {
		return totalReward;
	}

	public void setTotalReward(double totalReward) {
		this.totalReward = totalReward;
	}
}
