# Stand-in for the app's service: python3 stubs/service.py PORT
# A billing stand-in: every user is unpaid.
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if self.path != "/mobile_login/subscribeFromInAppPurchase":
            return self.send_error(404)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps({"user": int(self.headers["USERID"]), "premium": False}).encode())


HTTPServer(("localhost", int(sys.argv[1])), Handler).serve_forever()
