package net.lansaza.vietnamdelight.block;

/**
 * Only ARID and SUNBURST tick. RAGE acts solely through damage events.
 */
public enum CandleType {
	RAGE, // Thịnh nộ chiến ý
	ARID, // Sức nóng tích tụ
	SUNBURST // Giải trừ điềm xấu
}
