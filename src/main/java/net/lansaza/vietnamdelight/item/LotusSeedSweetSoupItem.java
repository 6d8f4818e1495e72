package net.lansaza.vietnamdelight.item;

// A sweet soup, drunk from a glass bottle like the durian sweet soup.
public class LotusSeedSweetSoupItem extends MolassesItem {
	public LotusSeedSweetSoupItem() {
		super(6, 0.5833333f);
	}
}
