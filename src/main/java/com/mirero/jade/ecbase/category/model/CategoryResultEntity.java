/*
 * Serializable holder for one category response: a list of cascaded category entries plus a single
 * banner entity, filled through setters and read back through the matching getters.
 */
package com.mirero.jade.ecbase.category.model;

import java.io.Serializable;
import java.util.List;

public class CategoryResultEntity implements Serializable {
	/**
	 * Fixed stream version, so serialized instances stay readable while this value is unchanged.
	 */
	private static final long serialVersionUID = -5353202326813655413L;

	private List<CategoryEntity> cascades;
	private BannerEntity resourcePosition;

	public List<CategoryEntity> getCascades() {
		return cascades;
	}

	public void setCascades(List<CategoryEntity> cascades) {
		this.cascades = cascades;
	}

	public BannerEntity getResourcePosition() {
		return resourcePosition;
	}

	public void setResourcePosition(BannerEntity resourcePosition) {
		this.resourcePosition = resourcePosition;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
