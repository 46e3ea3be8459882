/*
 * When an amount item is picked in the list view, this rewrites the WeChat and Alipay button
 * labels and the description view for that item. The chosen item comes from listView.items at the
 * adapter's selectedIndex. Its amount, threshold, limit and fallback are compared against values
 * read from WCoreData and DeviceSettings, which decides the progress pair, description and summary
 * to show. Nothing runs when the list view has no description view. Every path that does not
 * return early ends in one shared setSummary call.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.common.Levels;

import app.util.NumberFormatter;

import com.dravator.app.graphql.gen.types.WLargeAmountTransferItem;
import com.dravator.common.data.WCoreData;

import java.text.NumberFormat;

import app.settings.DeviceSettings;
import app.report.StringKeys;
import app.transfer.ParamUtils;

public final class MusicTransferAmountListener implements MusicTransferAmount2ListView.ItemSelectListener {
    /**
     * List view whose items, adapter selection, buttons and description view are read and updated
     * on each selection.
     */
    public final MusicTransferAmount2ListView listView;

    public MusicTransferAmountListener(MusicTransferAmount2ListView musicTransferAmount2ListView) {
        this.listView = musicTransferAmount2ListView;
    }

    @Override
    public final void onAmountSelected() {
        // Without a description view the whole update is skipped, including the button labels.
        if (listView.descView != null) {
            // selectedIndex must be a valid index into items, because get throws for an
            // out-of-range index.
            int selectedIndex = listView.adapter.selectedIndex;
            WLargeAmountTransferItem wLargeAmountTransferItem = listView.items.get(selectedIndex);
            // The amount is read both as an int and as an Integer. The int feeds the label
            // divisions and the Integer feeds the shortfall progress and summary.
            int amount = wLargeAmountTransferItem.getAmount();
            Integer amount2 = wLargeAmountTransferItem.getAmount();
            Integer threshold = wLargeAmountTransferItem.getThreshold();
            // Stored int under a decoded key. It is compared below against amount × 100 and
            // divided by 10000 for display.
            int balance = WCoreData.get().getInt(StringKeys.decode("", ""));
            TransferAlipayButtonView alipayButton;
            String alipayText;
            // An amount of exactly 10 gets fixed decoded labels on both buttons. Any other amount
            // has amount / 100 embedded in its labels.
            if (wLargeAmountTransferItem.getAmount().intValue() == 10) {
                listView.weChatButtonView.setText(StringKeys.decode("", ""));
                alipayButton = listView.alipayButtonView;
                alipayText = StringKeys.decode("", "");
            } else {
                TransferWeChatButtonView weChatButton = listView.weChatButtonView;
                String weChatPrefix = StringKeys.decode("", "");
                // Integer division truncates, so amount 250 gives 2 and amount 50 gives 0.
                int amountUnits = amount / 100;
                weChatButton.setText(weChatPrefix + amountUnits + StringKeys.decode("", ""));
                alipayButton = listView.alipayButtonView;
                StringBuilder alipayBuilder = new StringBuilder();
                // The Alipay label is built by ParamUtils.appendKeyValue with amountUnits, and
                // then a decoded suffix is appended.
                ParamUtils.appendKeyValue("", "", alipayBuilder, amountUnits);
                alipayText = alipayBuilder.append(StringKeys.decode("", "")).toString();
            }
            // Both label branches meet here, so the Alipay button is set exactly once per
            // selection.
            alipayButton.setText(alipayText);
            // The same amount-10 test again, now for the description: fixed decoded text and a
            // progress of 0 out of 1.
            if (wLargeAmountTransferItem.getAmount().intValue() == 10) {
                listView.descView.setDesc(StringKeys.decode("", ""));
                listView.descView.updateProgress(1, 0);
            } else {
                TransferDescView summaryView;
                String progressText;
                String valueText;
                TransferDescView descView;
                StringBuilder descBuilder;
                String descSuffix;
                // The stored int must reach amount × 100, so amount 500 needs at least 50000.
                // Otherwise the shortfall branch shows amount and stored value side by side.
                if (balance >= wLargeAmountTransferItem.getAmount().intValue() * 100) {
                    int limit = wLargeAmountTransferItem.getLimit();
                    DeviceSettings.getInstance();
                    // Stored count under a decoded key, 0 when absent. It is compared with the
                    // item's limit.
                    int progress = WCoreData.get().getIntOrDefault(StringKeys.decode("", ""), 0);
                    StringBuilder progressBuilder;
                    int current;
                    StringBuilder currentBuilder;
                    // amount × 100 == 100000 holds only for amount 1000. That item checks the
                    // stored count against limit first, while other amounts check the remaining
                    // value against fallback first.
                    if (wLargeAmountTransferItem.getAmount().intValue() * 100 == 100000) {
                        // Once the limit is reached, the remaining value and then the level are
                        // checked. Below the limit, the else branch shows progress toward limit.
                        if (progress >= limit) {
                            DeviceSettings.getInstance();
                            // DeviceSettings.getRemaining is compared with the item's fallback.
                            // getFallback must not return null, since it is unboxed.
                            current = DeviceSettings.getRemaining();
                            Integer fallback = wLargeAmountTransferItem.getFallback();
                            // Remaining value below fallback: show the pair (fallback, current)
                            // and a description that embeds fallback.
                            if (current < fallback.intValue()) {
                                listView.descView.updateProgress(fallback, current);
                                listView.descView.setDesc(StringKeys.decode("", "") + fallback
                                        + StringKeys.decode("", ""));
                                summaryView = listView.descView;
                                progressText = fallback + StringKeys.decode("", "");
                                currentBuilder = new StringBuilder("");
                            } else {
                                // current is reused for a level derived by Levels.toLevel from a
                                // stored int, and that level is compared with the item's
                                // threshold.
                                current = Levels.toLevel(WCoreData.get()
                                        .getInt(StringKeys.decode("", "")));
                                if (current < wLargeAmountTransferItem.getThreshold().intValue()) {
                                    listView.descView.updateProgress(threshold, current);
                                    listView.descView.setDesc(StringKeys.decode("", "") + threshold
                                            + StringKeys.decode("", ""));
                                    summaryView = listView.descView;
                                    progressText = threshold + StringKeys.decode("", "");
                                    currentBuilder = new StringBuilder("");
                                } else {
                                    // Every check passed, so progress is shown as 1 of 1 with
                                    // fixed decoded texts.
                                    listView.descView.updateProgress(1, 1);
                                    listView.descView.setDesc(StringKeys.decode("", ""));
                                    summaryView = listView.descView;
                                    progressText = StringKeys.decode("", "");
                                    currentBuilder = new StringBuilder("");
                                }
                            }
                            // valueText is current as text, so 7 gives "7". It becomes the second
                            // argument of the shared setSummary.
                            valueText = currentBuilder.append(current).toString();
                        } else {
                            // Arguments follow the (target, current) order used by every
                            // updateProgress call here, so limit 5 with a stored 3 shows 3 of 5.
                            listView.descView.updateProgress(limit, progress);
                            TransferDescView limitDescView = listView.descView;
                            StringBuilder limitBuilder = new StringBuilder();
                            ParamUtils.appendKeyValue("", "", limitBuilder, limit);
                            limitDescView.setDesc(limitBuilder.append(StringKeys.decode("", "")).toString());
                            summaryView = listView.descView;
                            progressText = limit + StringKeys.decode("", "");
                            progressBuilder = new StringBuilder("");
                            valueText = progressBuilder.append(progress).toString();
                        }
                    } else {
                        DeviceSettings.getInstance();
                        // For amounts other than 1000 the order flips. progress is reused for the
                        // remaining value, and that value is checked against fallback before the
                        // stored count is.
                        progress = DeviceSettings.getRemaining();
                        Integer fallback = wLargeAmountTransferItem.getFallback();
                        if (progress >= fallback.intValue()) {
                            DeviceSettings.getInstance();
                            int limitProgress = WCoreData.get()
                                    .getIntOrDefault(StringKeys.decode("", ""), 0);
                            // Stored count below limit: show progress toward limit and return, so
                            // this path never reaches the shared setSummary.
                            if (limitProgress < limit) {
                                listView.descView.updateProgress(limit, limitProgress);
                                descView = listView.descView;
                                descBuilder = new StringBuilder();
                                ParamUtils.appendKeyValue("", "", descBuilder, limit);
                                descSuffix = StringKeys.decode("", "");
                                descView.setDesc(descBuilder.append(descSuffix).toString());
                                return;
                            }
                            // Same level-versus-threshold step as in the amount-1000 path, reached
                            // only after both fallback and limit are met.
                            current = Levels.toLevel(WCoreData.get()
                                    .getInt(StringKeys.decode("", "")));
                            if (current < wLargeAmountTransferItem.getThreshold().intValue()) {
                                listView.descView.updateProgress(threshold, current);
                                listView.descView.setDesc(StringKeys.decode("", "") + threshold
                                        + StringKeys.decode("", ""));
                                summaryView = listView.descView;
                                progressText = threshold + StringKeys.decode("", "");
                                currentBuilder = new StringBuilder("");
                            } else {
                                listView.descView.updateProgress(1, 1);
                                listView.descView.setDesc(StringKeys.decode("", ""));
                                summaryView = listView.descView;
                                progressText = StringKeys.decode("", "");
                                currentBuilder = new StringBuilder("");
                            }
                            valueText = currentBuilder.append(current).toString();
                        } else {
                            // Remaining value below fallback: show the pair (fallback, remaining)
                            // with a description embedding fallback.
                            listView.descView.updateProgress(fallback, progress);
                            listView.descView.setDesc(StringKeys.decode("", "") + fallback
                                    + StringKeys.decode("", ""));
                            summaryView = listView.descView;
                            progressText = fallback + StringKeys.decode("", "");
                            progressBuilder = new StringBuilder("");
                            valueText = progressBuilder.append(progress).toString();
                        }
                    }
                } else {
                    if (wLargeAmountTransferItem.getAmount().intValue() != 10) {
                        // The shortfall progress uses integer division on both numbers, so amount
                        // 500 and stored value 30000 show 3 of 5.
                        listView.descView.updateProgress(amount2.intValue() / 100, balance / 10000);
                        TransferDescView balanceDescView = listView.descView;
                        NumberFormat formatter = NumberFormatter.formatter;
                        // The summary divides as floats before formatting, so amount 250 shows 2.5
                        // rather than 2. A decoded pattern is then stripped from each formatted
                        // number.
                        balanceDescView.setSummary(formatter.format(amount2.intValue() / 100.0F)
                                .replaceAll(StringKeys.decode("", ""), "")
                                + StringKeys.decode("", ""),
                                formatter.format(balance / 10000.0F).replaceAll(StringKeys.decode("", ""), ""));
                        descView = listView.descView;
                        descBuilder = new StringBuilder();
                        descBuilder.append(StringKeys.decode("", ""));
                        descBuilder.append(amount / 100);
                        descSuffix = StringKeys.decode("", "")
                                .replaceAll(StringKeys.decode("", ""), "");
                        descView.setDesc(descBuilder.append(descSuffix).toString());
                        // The summary was already set above and summaryView was never assigned on
                        // this path, so it returns instead of reaching the shared setSummary.
                        return;
                    }
                    listView.descView.setDesc(StringKeys.decode("", ""));
                    listView.descView.updateProgress(1, 0);
                    summaryView = listView.descView;
                    progressText = StringKeys.decode("", "");
                    valueText = StringKeys.decode("", "");
                }
                // Shared last step for every path that did not return: one summary built from the
                // chosen progress text and value text.
                summaryView.setSummary(progressText, valueText);
            }
        }
    }
}
