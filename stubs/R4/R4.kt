// Stand-in for androidx core's wrapper of the content an input method commits: n, the content info.
package R4

class c_2(val n: Any)
