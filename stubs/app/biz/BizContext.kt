/* Stand-in for the Alipay SDK's business context (one pay or auth call), against which it records its statistics. */
package app.biz

class BizContext
