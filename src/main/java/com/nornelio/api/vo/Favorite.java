/*
 * A kitchen in the user's favourites, identified by rid, with the name, head picture and tags that
 * its list row shows.
 */
package com.nornelio.api.vo;

/**
 * A favourite kitchen. deleteFromFav is screen state only: the user has just removed it.
 */
public class Favorite {

	private long rid;
	private String name;
	private String headPic;
	private String tags;
	/**
	 * Starts false on every new Favorite and is only changed through setIsDeleteFromFav.
	 */
	private boolean deleteFromFav;

	public Favorite() {
	}

	public long getRid() {
		return rid;
	}

	public void setRid(long rid) {
		this.rid = rid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public boolean isDeleteFromFav() {
		return deleteFromFav;
	}

	public void setIsDeleteFromFav(boolean deleteFromFav) {
		this.deleteFromFav = deleteFromFav;
	}
}
