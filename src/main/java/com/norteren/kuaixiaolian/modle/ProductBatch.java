/*
 * Represents a product batch as an id and a display name and supplies a fixed list of six batches
 * with string ids "1" through "6".
 */
package com.norteren.kuaixiaolian.modle;

import java.util.ArrayList;
import java.util.List;

public class ProductBatch {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ProductBatch(String id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	/**
	 * Returns a newly built list on each call, ordered by id, so position i holds the batch with
	 * id i + 1; adding or removing an entry changes that mapping.
	 */
	public static List<ProductBatch> getList() {
		List<ProductBatch> periodList = new ArrayList<ProductBatch>();
		ProductBatch periodTime = new ProductBatch("1", "第一批产品");
		periodList.add(periodTime);
		ProductBatch periodTime2 = new ProductBatch("2", "第二批产品");
		periodList.add(periodTime2);
		ProductBatch periodTime3 = new ProductBatch("3", "第三批产品");
		periodList.add(periodTime3);
		ProductBatch periodTime4 = new ProductBatch("4", "第四批产品");
		periodList.add(periodTime4);
		ProductBatch periodTime5 = new ProductBatch("5", "第五批产品");
		periodList.add(periodTime5);
		ProductBatch periodTime6 = new ProductBatch("6", "第六批产品");
		periodList.add(periodTime6);
		return periodList;
	}

}
